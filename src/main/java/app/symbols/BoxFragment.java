/*
 * Lists the box-drawing symbols from a string-array resource in a grid and hands the tapped one to
 * the host. onAttach stores the context and casts it to the nested listener interface, and throws
 * ClassCastException if the host lacks it. onCreateView reads the array, backs the grid with an
 * ArrayAdapter over it and routes clicks to the listener. onDetach clears the context.
 */
package app.symbols;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.util.ArrayIds;
import app.util.LayoutIds;
import app.util.ViewIds;

public class BoxFragment extends Fragment {

    String[] symbols;
    Context context;

    public interface BoxSelectionListener{
        void onSymbolSelected(String symbol);
    }

    BoxSelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (BoxSelectionListener) context;
        }
        catch (ClassCastException e){
            throw new ClassCastException("Activity must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.symbolGridLayout, container, false);
        symbols = getResources().getStringArray(ArrayIds.boxSymbols);
        GridView symbolGrid = rootView.findViewById(ViewIds.symbolGrid);
        // The item layout is passed without a text view id, so ArrayAdapter expects that layout's
        // root to be a TextView and writes each string's toString into it.
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(context, LayoutIds.symbolItemLayout, symbols);
        symbolGrid.setAdapter(arrayAdapter);
        symbolGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSymbolSelected(symbols[position]);
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
