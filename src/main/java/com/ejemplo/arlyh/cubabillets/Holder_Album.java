/*
 * Caches the four views of one album card, looked up by id once when the row view is created, so
 * that Adapter_Albunes can fill the row on every bind without searching the layout again.
 */
package com.ejemplo.arlyh.cubabillets;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class Holder_Album extends RecyclerView.ViewHolder {

    private TextView nombre_albun;
    private TextView completacion;
    private TextView completado;
    private ImageView image;

    public Holder_Album(@NonNull View itemView) {
        super(itemView);
        nombre_albun = itemView.findViewById(R.id.nombre_album);
        completacion = itemView.findViewById(R.id.completacion);
        completado = itemView.findViewById(R.id.completado);
        image = itemView.findViewById(R.id.imagen_album);
    }

    public TextView getNombre_albun() {
        return nombre_albun;
    }

    /**
     * Setters only swap the cached reference: the new view is neither added to nor removed from
     * the row layout, and the adapter uses only the getters.
     */
    public void setNombre_albun(TextView nombre_albun) {
        this.nombre_albun = nombre_albun;
    }

    public TextView getCompletacion() {
        return completacion;
    }

    public void setCompletacion(TextView completacion) {
        this.completacion = completacion;
    }

    public TextView getCompletado() {
        return completado;
    }

    public void setCompletado(TextView completado) {
        this.completado = completado;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }
}
