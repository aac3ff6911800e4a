/*
 * Plain data holder for one banknote entry: year, subject, count, grade, note, nominal, the name
 * of its album, and two int image resource ids for front and back. It has no behaviour beyond
 * getters and setters, and the two image ids have no column in the Billete table that
 * AdminSQLiteOpenHelper creates.
 */
package com.ejemplo.arlyh.cubabillets;

public class Billete {

    /**
     * The year is kept as text, like the ano TEXT column.
     */
    private String ano;
    private int imagen_amberso;
    private int imagen_reverso;
    private String asunto;
    private int cantidad;
    private String grado;
    private String nota;
    private String nominal;
    private String nombre_album;

    /**
     * Arguments are positional, and three of them are ints (front image, back image, cantidad), so
     * the compiler cannot catch them passed in swapped order.
     */
    public Billete(String ano, int imagen_amberso,int imagen_reverso, String asunto, int cantidad, String grado, String nota, String nominal, String nombre_album) {
        this.ano = ano;
        this.imagen_amberso = imagen_amberso;
        this.imagen_reverso = imagen_reverso;
        this.asunto = asunto;
        this.cantidad = cantidad;
        this.grado = grado;
        this.nota = nota;
        this.nominal = nominal;
        this.nombre_album = nombre_album;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public int getImagen_amberso() {
        return imagen_amberso;
    }

    public void setImagen_amberso(int imagen_amberso) {
        this.imagen_amberso = imagen_amberso;
    }

    public String getAsunto() {
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getGrado() {
        return grado;
    }

    public void setGrado(String grado) {
        this.grado = grado;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public String getNombre_album() {
        return nombre_album;
    }

    public void setNombre_album(String nombre_album) {
        this.nombre_album = nombre_album;
    }

    public int getImagen_reverso() {
        return imagen_reverso;
    }

    public void setImagen_reverso(int imagen_reverso) {
        this.imagen_reverso = imagen_reverso;
    }
}
