/*
 * Main screen listing every stored album, with drag-to-reorder and swipe-to-delete. onCreate wires
 * two floating buttons, builds the list from the Album table through construirRecycler, then
 * attaches two ItemTouchHelpers to the same RecyclerView: one responds only to vertical drags, the
 * other only to horizontal swipes. Reorders and deletions change the adapter's list in place and
 * are written through Utilidades, and after a delete the action bar title is recomputed from all
 * albums. Each navigation starts another activity and finishes this one, so this screen is not
 * kept on the back stack.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cuba_Billets extends AppCompatActivity {
    FloatingActionButton add,info;
    AdminSQLiteOpenHelper conn;
    private RecyclerView albunes;
    private Adapter_Albunes adapter;
    /**
     * Gives at most one decimal with grouping separators, so 12.34 becomes "12.3" and 40.0 becomes
     * "40".
     */
    DecimalFormat formato_numero = new DecimalFormat("###,###.#");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuba__billets);
         add = findViewById(R.id.fab_crear_coleccion);
         info = findViewById(R.id.fab_info);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(),Activity_Crear_Album.class);
                startActivity(i);
                finish();
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(),Activity_Info.class);
                startActivity(i);
                finish();
            }
        });

        // Must run before the helpers below, which read the adapter and the albunes field that it
        // assigns.
        construirRecycler();


        // Drag flags are up and down only, with no swipe flags, so this helper never competes with
        // the delete helper's horizontal swipes.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                final int adapter_position_viewHolder = viewHolder.getAdapterPosition();
                final int adapter_position_target = target.getAdapterPosition();


                final List<Album> lista_albunes = adapter.getAlbunes();
                // The list is the adapter's own reference, so swapping it here changes what the
                // adapter binds; notifyItemMoved then animates only that pair.
                Collections.swap(lista_albunes,adapter_position_viewHolder,adapter_position_target);
                adapter.notifyItemMoved(adapter_position_viewHolder,adapter_position_target);
                // Writes the new order to storage on every onMove call, so a long drag saves once
                // for each step it takes.
                Utilidades.OrganizarAlbum(adapter.getAlbunes(),getApplicationContext());

                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        itemTouchHelper.attachToRecyclerView(albunes);


        // Left or right swipes trigger deletion; dragging is off here because no drag flags are
        // passed.
        ItemTouchHelper itemTouchHelper_eliminar = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                //1.Obtengo la posicion del album
                final int pos = viewHolder.getAdapterPosition();
                // Final so the dialog's anonymous listeners can read it; the name is shown to the
                // user and is also the key for the SQLite delete.
                final String nombre_album = adapter.getAlbunes().get(pos).getNombre();
                //2.Dialogo de confirmacion
                AlertDialog.Builder alerta = new AlertDialog.Builder(Cuba_Billets.this);
                alerta.setMessage("Decea eliminar el album: "+nombre_album);
                alerta.setPositiveButton("SI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "El Album " + nombre_album + " se elimino.", Toast.LENGTH_SHORT).show();
                        // The album is removed from storage, then from the adapter's list at the
                        // position captured when the swipe happened; the title is recomputed last,
                        // so its totals leave this album out.
                        Utilidades.Eliminar_Album_SQLite(nombre_album,getApplication());
                        adapter.getAlbunes().remove(pos);
                        adapter.notifyDataSetChanged();
                        Cambiar_Nombre_ActionBar();
                    }
                });

                alerta.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The swiped row was animated off screen, and a full refresh binds it
                        // again so it reappears in place.
                        adapter.notifyDataSetChanged();
                    }
                });

                alerta.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a tap outside the dialog refuses the delete as NO does.
                        adapter.notifyDataSetChanged();
                    }
                });

                alerta.show();
            }
        });
        itemTouchHelper_eliminar.attachToRecyclerView(albunes);
    }




    /**
     * Reads every Album row into Album objects, deriving each image from tipo_album through
     * Utilidades.Imagen_Album, and keeps the helper in conn. Any exception is swallowed and the
     * rows added so far are returned, possibly none, which construirRecycler treats the same as
     * having no albums.
     */
    private ArrayList<Album> CargarSQLite(){
        ArrayList<Album> lista = new ArrayList<Album>();
        try {
            conn = new AdminSQLiteOpenHelper(this, "CubaBillets_DB", null, 1);
            SQLiteDatabase db = conn.getReadableDatabase();
            Cursor cursor = db.query("Album",new String[]{"nombre", "tipo_album"},null,null,null,null,null);
            while (cursor.moveToNext())
                lista.add(new Album(cursor.getString(0),cursor.getString(1), Utilidades.Imagen_Album(cursor.getString(1))));
            cursor.close();
            db.close();
            return lista;
        }catch (Exception e){
        }

        return lista;
    }
    private void construirRecycler(){
       adapter = new Adapter_Albunes(this);
       adapter.setAlbunes(CargarSQLite());
       albunes = findViewById(R.id.rv_albunes); //obtengo el recycler del layout

        // With no albums, the create screen is started and this one finished; finish takes effect
        // only later, so the rest of the setup still runs on the empty list.
        if(adapter.getAlbunes().size()==0){

            Intent i = new Intent(Cuba_Billets.this,Activity_Crear_Album.class);
            startActivity(i);
            finish();

        }
        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        albunes.setLayoutManager(lm);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  i = new Intent(Cuba_Billets.this,Activity_Album.class);  //Abro el album con click
                // The position comes from the clicked card view, which is the root view the
                // adapter registered itself on.
                int pos = albunes.getChildAdapterPosition(v); //obtengo el child del recyclerview
                // The album name under the key "nombre" is the only data passed to the album
                // screen.
                i.putExtra("nombre",adapter.getAlbunes().get(pos).getNombre()); //añado el extra al intent

                startActivity(i);
                finish();
            }
        });

        albunes.setAdapter(adapter);

        Cambiar_Nombre_ActionBar();
    }

    /**
     * Sums real and total notes across all albums for the title: albums at 3/4 and 1/6 give 4/10,
     * so the title reads "Cuba Billets [4/10] 40 %". With no notes the division is skipped and 0 %
     * is shown.
     */
    private void Cambiar_Nombre_ActionBar(){
        int totales = 0,reales = 0;

        for(int i = 0; i < adapter.getAlbunes().size(); i++){
            totales += Utilidades.Lista_Billetes(adapter.getAlbunes().get(i).getNombre(),this).size();
            reales+= Utilidades.Cantidad_Monedas_Reales(adapter.getAlbunes().get(i).getNombre(),this);
        }

        float porcentaje = 0;
        if(totales==0)
            porcentaje=0f;
        else
            porcentaje = ((float)reales/(float)totales)*100f;

        getSupportActionBar().setTitle("Cuba Billets ["+reales+"/"+totales+"] "+formato_numero.format(porcentaje)+" %");
    }




}
