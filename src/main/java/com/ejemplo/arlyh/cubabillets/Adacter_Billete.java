/*
 * Binds one album's notes to RecyclerView rows in one of three layouts chosen from the static
 * Utilidades flags: a card, a read-only detail row or an editable detail row. onCreateViewHolder,
 * the ViewHolderBillete constructor and onBindViewHolder each read the flags, expecting them
 * unchanged while an adapter is in use; Activity_Album builds a new adapter after each toggle. In
 * editable rows, spinners, a notes field and image taps update the Billete and write that field
 * through Utilidades.Actualizar_Billete, keyed by album name and year. Plain row taps go to the
 * single listener set with setOnClickListener.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.ContentValues;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

class Adacter_Billete extends RecyclerView.Adapter<Adacter_Billete.ViewHolderBillete> implements View.OnClickListener {
    /**
     * Shared with the owning activity, which reads and changes entries by position; rows show
     * those changes only after a notify call.
     */
    ArrayList<Billete> lista_de_billetes;

    private View.OnClickListener listener;

    public Adacter_Billete(ArrayList<Billete>lista_de_billetes){
        this.lista_de_billetes=lista_de_billetes;
    }

    @NonNull
    @Override
    public ViewHolderBillete onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // List mode with editing gives the editable row, list mode without editing the read-only
        // row, and card mode the card layout.
        int id=R.layout.card_view_billete;
        //Seleccion la vista según la configuración que tenga
        if(Utilidades.visualizacion_lista){
            if(Utilidades.editar_coleccion){
                id=R.layout.card_view_billete_editar;
            }else{
                id=R.layout.card_view_billete_detalle;
            }
        }else{
            id=R.layout.card_view_billete;
        }

        View view= LayoutInflater.from(viewGroup.getContext()).inflate(id,null,false);


        // The adapter itself is each root view's click listener and forwards to listener, so the
        // activity receives the row's root view.
        view.setOnClickListener(this);

        return new ViewHolderBillete(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull ViewHolderBillete holder, final int i) {
        // Year and both images are set in every mode; the other views exist only in the current
        // mode's layout.
        holder.ano.setText(lista_de_billetes.get(i).getAno());
        holder.imagen_amberso.setImageResource(lista_de_billetes.get(i).getImagen_amberso());
        holder.imagen_reverso.setImageResource(lista_de_billetes.get(i).getImagen_reverso());

        // A note containing this text is blanked in the list only; nothing is written to the
        // database here.
        if(lista_de_billetes.get(i).getNota().contains("android.support.v7"))
            lista_de_billetes.get(i).setNota("");

        // Alpha 50 fades a note the user has none of, and 255 shows it fully. The quantity
        // listener and image taps reapply the same rule.
        if (lista_de_billetes.get(i).getCantidad() == 0) {
            holder.imagen_amberso.setImageAlpha(50);
            holder.imagen_reverso.setImageAlpha(50);
        } else {
            holder.imagen_amberso.setImageAlpha(255);
            holder.imagen_reverso.setImageAlpha(255);
        }
        if(Utilidades.visualizacion_lista){//Modo Detalle
            if (Utilidades.editar_coleccion == true) {
                // Each entry's position equals the quantity it shows, so
                // setSelection(getCantidad()) and parsing the selected text agree. For example,
                // cantidad 7 selects index 7, whose text is "7".
                String[] cantidad= {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"};
                // Index 0 is a placeholder for "no grade". It is selected when the stored grade is
                // empty or unlisted, and selecting it stores an empty string.
                String[] grados=new String[]{"Grado","Gem-65","Ch-63","CU-60","AU-50","EF-40","VF-20","F-12","VG-8","G-4"};

                ArrayAdapter<String> cant=new ArrayAdapter<>(holder.itemView.getContext(),R.layout.spinner_item_tipo_coleccion,cantidad);
                ArrayAdapter<String> grads= new ArrayAdapter<>(holder.itemView.getContext(),R.layout.spinner_item_tipo_coleccion,grados);
                holder.cant.setAdapter(cant);
                holder.grados.setAdapter(grads);

                // A reused holder still carries the listeners of the row it showed before: drop them so
                // that setting this row's values below writes nothing into that row.
                holder.cant.setOnItemSelectedListener(null);
                holder.grados.setOnItemSelectedListener(null);
                holder.notass.removeTextChangedListener(holder.watcher);
                holder.cant.setSelection(lista_de_billetes.get(i).getCantidad());
                int j=0;
                // Searches linearly for the stored grade. "EF-40" stops at j=5, while "" runs to
                // j=10 and so falls back to 0 below.
                for (j = 0; j< grados.length; j++){
                    if (lista_de_billetes.get(i).getGrado().equals(grados[j])) {
                        break;
                    }
                }
                //Si el grado no está en la lista se selecciona el primero
                if (j >= grados.length) {
                    j = 0;
                }
                holder.grados.setSelection(j);
                // Set while the watcher is detached, so filling in this row's note triggers no
                // write.
                holder.notass.setText(lista_de_billetes.get(i).getNota());

                // Every listener here captures the bound position i and acts on the Billete at
                // that position in lista_de_billetes.
                holder.cant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int j, long l) {
                        // The selected text is always one of "0" to "20", so parseInt gets a
                        // number.
                        lista_de_billetes.get(i).setCantidad(Integer.parseInt(holder.cant.getSelectedItem().toString()));
                        if (lista_de_billetes.get(i).getCantidad() == 0) {
                            holder.imagen_amberso.setImageAlpha(50);
                            holder.imagen_reverso.setImageAlpha(50);
                        } else {
                            holder.imagen_amberso.setImageAlpha(255);
                            holder.imagen_reverso.setImageAlpha(255);
                        }
                        ContentValues valores= new ContentValues();
                        String album= lista_de_billetes.get(i).getNombre_album();
                        String ano= lista_de_billetes.get(i).getAno();
                        valores.put("cantidad",lista_de_billetes.get(i).getCantidad());
                        // Only the changed column goes into ContentValues, leaving the note's
                        // other stored fields as they are.
                        Utilidades.Actualizar_Billete(album,ano,valores,adapterView.getContext());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            holder.grados.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int j, long l) {
                    // Maps the placeholder back to an empty grade, so the model and database never
                    // receive the word "Grado".
                    if (holder.grados.getSelectedItem().toString().equals(grados[0])) {
                        lista_de_billetes.get(i).setGrado("");
                    } else {
                        lista_de_billetes.get(i).setGrado(holder.grados.getSelectedItem().toString());
                    }
                    ContentValues valores= new ContentValues();
                    String album= lista_de_billetes.get(i).getNombre_album();
                    String ano= lista_de_billetes.get(i).getAno();
                    valores.put("grado",lista_de_billetes.get(i).getGrado());
                    Utilidades.Actualizar_Billete(album,ano,valores,adapterView.getContext());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Kept in holder.watcher so that the next bind of this holder can remove exactly this
            // watcher before reusing the field.
            holder.notass.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every text change, so each keystroke rewrites the note in the
                    // list and in the database.
                    lista_de_billetes.get(i).setNota(editable.toString());
                    ContentValues valores= new ContentValues();
                    String album= lista_de_billetes.get(i).getNombre_album();
                    String ano= lista_de_billetes.get(i).getAno();
                    valores.put("nota",lista_de_billetes.get(i).getNota());
                    Utilidades.Actualizar_Billete(album,ano,valores,holder.notass.getContext());
                }
            });

                // An image tap toggles ownership. A note with any quantity drops to 0, loses its
                // grade in the list, and has both spinners reset to 0 and the placeholder. A note
                // with 0 becomes 1. Only cantidad is put into the values written here.
                holder.imagen_amberso.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContentValues valores=new ContentValues();
                        String ano = lista_de_billetes.get(i).getAno();
                        if (lista_de_billetes.get(i).getCantidad()!=0) {
                            holder.imagen_amberso.setImageAlpha(50);
                            holder.imagen_reverso.setImageAlpha(50);

                            valores.put("cantidad",0);
                            Utilidades.Actualizar_Billete(lista_de_billetes.get(i).getNombre_album(), ano,valores, view.getContext());

                            lista_de_billetes.get(i).setCantidad(0);
                            lista_de_billetes.get(i).setGrado("");
                            holder.cant.setSelection(0);
                            holder.grados.setSelection(0);
                        } else {
                            holder.imagen_amberso.setImageAlpha(255);
                            holder.imagen_reverso.setImageAlpha(255);

                            valores.put("cantidad", 1);
                            Utilidades.Actualizar_Billete(lista_de_billetes.get(i).getNombre_album(), ano, valores, view.getContext());

                            lista_de_billetes.get(i).setCantidad(1);
                            holder.cant.setSelection(lista_de_billetes.get(i).getCantidad());
                        }
                    }
                });
                // Same toggle as the front image, so tapping either side of the note works.
                holder.imagen_reverso.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContentValues valores=new ContentValues();
                        String ano = lista_de_billetes.get(i).getAno();
                        if (lista_de_billetes.get(i).getCantidad()!=0) {
                            holder.imagen_amberso.setImageAlpha(50);
                            holder.imagen_reverso.setImageAlpha(50);

                            valores.put("cantidad",0);
                            Utilidades.Actualizar_Billete(lista_de_billetes.get(i).getNombre_album(), ano,valores, view.getContext());

                            lista_de_billetes.get(i).setCantidad(0);
                            lista_de_billetes.get(i).setGrado("");
                            holder.cant.setSelection(0);
                            holder.grados.setSelection(0);
                        } else {
                            holder.imagen_amberso.setImageAlpha(255);
                            holder.imagen_reverso.setImageAlpha(255);

                            valores.put("cantidad", 1);
                            Utilidades.Actualizar_Billete(lista_de_billetes.get(i).getNombre_album(), ano, valores, view.getContext());

                            lista_de_billetes.get(i).setCantidad(1);
                            holder.cant.setSelection(lista_de_billetes.get(i).getCantidad());
                        }
                    }
                });
            }else {//Modo Lectura
                // Read-only rows show grade, quantity and notes as labelled text; for example,
                // cantidad 2 shows as "Cantidad: 2".
                holder.grado.setText("Grado: "+lista_de_billetes.get(i).getGrado());
                holder.cantidad.setText("Cantidad: "+lista_de_billetes.get(i).getCantidad());
                holder.notas.setText("Notas:"+"\n"+lista_de_billetes.get(i).getNota());
            }
        }
    }

    @Override
    public int getItemCount() {
        return lista_de_billetes.size();
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.listener=listener;
    }

    /**
     * Attached to every row root; it does nothing until setOnClickListener has supplied a
     * listener.
     */
    @Override
    public void onClick(View view) {
        if(listener!=null){
            listener.onClick(view);
        }
    }

    /**
     * Holds the views of whichever layout was inflated; fields belonging to the other layouts stay
     * null, so binding touches them only under the same flags.
     */
    public class ViewHolderBillete extends RecyclerView.ViewHolder {
        ImageView imagen_amberso,imagen_reverso;
        TextView ano;
        EditText notass;
        /** The notes watcher of the row this holder was last bound to. */
        TextWatcher watcher;
        Spinner cant,grados;
        TextView grado,cantidad,notas;

        public ViewHolderBillete(@NonNull View itemView) {
            super(itemView);
            ano=itemView.findViewById(R.id.ano_billete);
            imagen_amberso=itemView.findViewById(R.id.imagen_amberso);
            imagen_reverso=itemView.findViewById(R.id.imagen_reverso);

            // These lookups mirror the layout choice in onCreateViewHolder, which made the view
            // passed in here.
            if(Utilidades.visualizacion_lista) {//Modo Detalle
                if (Utilidades.editar_coleccion == true) {
                    notass = itemView.findViewById(R.id.notas);
                    grados = itemView.findViewById(R.id.sp_grado);
                    cant=itemView.findViewById(R.id.sp_cant);

                }else{//Modo Lectura
                    grado=itemView.findViewById(R.id.grado);
                    cantidad=itemView.findViewById(R.id.cantida);
                    // The read-only and editable layouts share the id notas, which is an EditText
                    // in one and a TextView in the other.
                    notas=itemView.findViewById(R.id.notas);
                }
            }
        }
    }
}
