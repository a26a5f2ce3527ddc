/*
 * Lists the arrow symbols from a string-array resource in a grid and hands the tapped one to the
 * host. Attaching runs through two overloads: onAttach(Context) stores the context, and its base
 * call runs onAttach(Activity), which casts the host to the nested listener. onCreateView reads
 * the array, fills the grid through an ArrayAdapter and routes clicks to the listener. onDetach
 * clears the stored context but keeps the listener.
 */
package app.symbols;

import android.app.Activity;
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

public class ArrowsFragment extends Fragment {

    String[] symbols;
    Context context;

    public interface ArrowsSelectionListener{
        void onSymbolSelected(String symbol);
    }

    ArrowsSelectionListener listener;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // This is reached only when the host is an activity. Otherwise the listener stays
            // null, and a grid click throws NullPointerException.
            listener = (ArrowsSelectionListener) activity;
        }
        catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.symbolGridLayout, container, false);
        // The adapter below holds this same array, so a clicked position always indexes it.
        symbols = getResources().getStringArray(ArrayIds.arrowsSymbols);
        GridView symbolGrid = rootView.findViewById(ViewIds.symbolGrid);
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
