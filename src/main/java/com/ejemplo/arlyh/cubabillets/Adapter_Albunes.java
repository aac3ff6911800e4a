/*
 * Feeds a RecyclerView with album cards: each bound row shows the album name, an image resource, a
 * [real/total] count and a completion percentage, with both counts fetched from Utilidades on
 * every bind. Each inflated row has this adapter as its click listener, and the adapter passes
 * clicks on to the listener the hosting screen registers. The album list is held by reference, so
 * a caller that changes the list from getAlbunes must notify the adapter itself.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Albunes extends
        RecyclerView.Adapter<Holder_Album> implements View.OnClickListener{
    private List<Album> albunes = new ArrayList<Album>();
    private Context c;
    private View.OnClickListener listener; //atributo para el click en un elemento

    public Adapter_Albunes(Context c) {
        this.c = c;
    }

    public void Add_Album(Album a){
        albunes.add(a);
    }
    @NonNull
    @Override
    public Holder_Album onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v =  LayoutInflater.from(c).inflate(R.layout.card_view_albunes,viewGroup,false);
        // Every row root reports clicks here, so one listener set later through setOnClickListener
        // serves all rows, including rows inflated before it was set.
        v.setOnClickListener(this);
        return new Holder_Album(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder_Album holder, int i) {
        holder.getNombre_albun().setText(albunes.get(i).getNombre());
        int B_totales = Utilidades.Lista_Billetes(albunes.get(i).getNombre(),c).size();
        int B_reales = Utilidades.Cantidad_Monedas_Reales(albunes.get(i).getNombre(),c);
        holder.getCompletacion().setText("["+B_reales+"/"+B_totales+"]");
        holder.getImage().setImageResource(albunes.get(i).getImagen());
        String porcentaje = "Completado !!!";

        double cantidad_total = Utilidades.Lista_Billetes(albunes.get(i).getNombre(),c).size();
        double cantidad_reales = Utilidades.Cantidad_Monedas_Reales(albunes.get(i).getNombre(),c);
        // An album with no notes gives 0/0, which in double arithmetic is NaN, so the check below
        // replaces it with 0.
        double num  = cantidad_reales/cantidad_total*100d;
        if(cantidad_total==0d){
            num = 0d;
        }
        DecimalFormat formato_numero = new DecimalFormat("###,###.#");
        // Only an exact 100 keeps the completed text, and n/n always divides to exactly 1.0;
        // otherwise 2 of 3 gives 66.666…, formatted as "66.7 %".
        if(num!=100d)
        porcentaje = formato_numero.format(num)+" %";
        if(porcentaje.equals("Completado !!!")) {
            holder.getCompletado().setTextColor(Color.GREEN);
        } else {
            // Resets the colour to match the count text because a recycled holder may still be
            // green from a completed album.
            holder.getCompletado().setTextColor(holder.getCompletacion().getTextColors());
        }
        holder.getCompletado().setText(porcentaje);
    }

    @Override
    public int getItemCount() {
        return albunes.size();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if(listener!=null)listener.onClick(view);
    }

    public List<Album> getAlbunes() {
        return albunes;
    }

    public void setAlbunes(List<Album> albunes) {
        this.albunes = albunes;
    }
}
