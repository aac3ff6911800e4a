/*
 * Plain data holder for one album: its name, its album type and an int image resource id that the
 * adapter passes to setImageResource. Cuba_Billets builds instances from Album table rows and
 * derives the image from the type.
 */
package com.ejemplo.arlyh.cubabillets;

public class Album {

    private String nombre;
    private String tipo_de_album;
    private int imagen;

    public Album() {
    }

    public Album(String nombre, String tipo_de_album,int imagen) {
        this.nombre = nombre;
        this.tipo_de_album = tipo_de_album;
        this.imagen = imagen;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTipo_de_album() {
        return tipo_de_album;
    }

    public void setTipo_de_album(String tipo_de_album) {
        this.tipo_de_album = tipo_de_album;
    }

    public int getImagen() {
        return imagen;
    }

    public void setImagen(int imagen) {
        this.imagen = imagen;
    }
}
