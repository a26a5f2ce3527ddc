/*
 * Lists the special symbols, which fill the pager's first page, in a grid read from a string-array
 * resource, and hands the tapped one to the host. onAttach stores the context and casts it to the
 * nested listener interface, and throws ClassCastException if the host does not implement it.
 * onCreateView backs the grid with an ArrayAdapter and routes clicks to the listener. onDetach
 * clears the context.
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

public class SpecialsFragment extends Fragment {

    String[] symbols;
    Context context;

    public interface SpecialsSelectionListener{
        void onSymbolSelected(String symbol);
    }

    SpecialsSelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (SpecialsSelectionListener) context;
        }
        catch (ClassCastException e){
            throw new ClassCastException("Activity must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.symbolGridLayout, container, false);
        symbols = getResources().getStringArray(ArrayIds.specialsSymbols);
        GridView symbolGrid = rootView.findViewById(ViewIds.symbolGrid);
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(context, LayoutIds.symbolItemLayout, symbols);
        symbolGrid.setAdapter(arrayAdapter);
        symbolGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes symbols directly, because the adapter was built from this
                // same array.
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
