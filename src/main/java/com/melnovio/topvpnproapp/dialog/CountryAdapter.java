/*
 * Feeds a spinner: ArrayAdapter builds each row from the names with the platform simple spinner
 * layouts, and both the closed view and the drop-down rows pass through withFlag, which sets the
 * flag at the same position as the row's left drawable.
 */
package com.melnovio.topvpnproapp.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.anchorfree.hydrasdk.api.data.Country;

import java.util.List;

/**
 * One row per name, each with its flag beside it. Positions index the screen's arrays; the SDK's
 * country list is not shown.
 */
public class CountryAdapter extends ArrayAdapter<String> {
    private final int[] countryFlags;

    public CountryAdapter(Context context, int[] countryFlags, String[] countryNames, List<Country> countries) {
        super(context, android.R.layout.simple_spinner_item, countryNames);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Must hold at least as many entries as the names array, or withFlag throws
        // ArrayIndexOutOfBoundsException.
        this.countryFlags = countryFlags;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withFlag(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withFlag(super.getDropDownView(position, convertView, parent), position);
    }

    private View withFlag(View row, int position) {
        // The cast holds because both platform simple spinner layouts are a single TextView.
        TextView text = (TextView) row;
        text.setCompoundDrawablesWithIntrinsicBounds(countryFlags[position], 0, 0, 0);
        // The padding is in pixels.
        text.setCompoundDrawablePadding(16);
        return text;
    }
}
