/*
 * Builds a bottom-sheet list of a fixed set of countries with their dialing codes, ticking each
 * row whose code matches the current one. Rows are labelled from COUNTRIES in array order, so a
 * tapped row's position is also its index in that array. The tap passes that country to the
 * callback and then dismisses the dialog that setDialog stored.
 */
package com.nortalix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.PickCountryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of countries with their dialing codes, shown in a bottom sheet (the current code is
 * ticked); a tap hands the country to the callback and closes the sheet.
 */
public class CountryCodePickerView extends BaseDialogViewWrapper {

    /**
     * The order here is the row order. United States and Canada share code 1, so a current code of
     * 1 ticks both rows.
     */
    private static final Country[] COUNTRIES = {
            new Country(86, "China", "CN"),
            new Country(852, "Hong Kong", "HK"),
            new Country(853, "Macao", "MO"),
            new Country(886, "Taiwan", "TW"),
            new Country(1, "United States", "US"),
            new Country(1, "Canada", "CA"),
            new Country(44, "United Kingdom", "GB"),
            new Country(81, "Japan", "JP"),
            new Country(82, "Korea", "KR"),
            new Country(65, "Singapore", "SG"),
            new Country(60, "Malaysia", "MY"),
            new Country(61, "Australia", "AU"),
            new Country(49, "Germany", "DE"),
            new Country(33, "France", "FR"),
            new Country(39, "Italy", "IT"),
            new Country(34, "Spain", "ES"),
            new Country(7, "Russia", "RU"),
            new Country(91, "India", "IN"),
            new Country(66, "Thailand", "TH"),
            new Country(84, "Vietnam", "VN"),
    };

    public CountryCodePickerView(Context context, PickCountryCallback callback) {
        // Passes 0 as the current code, which no entry has, so no row is ticked.
        this(context, null, 0, callback);
    }

    /**
     * @param currentCode the dialing code chosen so far, marked in the list (0 for none)
     */
    public CountryCodePickerView(Context context, AttributeSet attrs, int currentCode, PickCountryCallback callback) {
        super(context);
        List<String> labels = new ArrayList<>();
        for (Country country : COUNTRIES) {
            // For China with a current code of 86 the label is "China  +86  ✓"; rows with other
            // codes get no tick.
            labels.add(country.name + "  +" + country.code + (country.code == currentCode ? "  \u2713" : ""));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onPick(COUNTRIES[position]);
            }
            // The dialog is only dismissed when one was stored and is still showing, so a tap
            // before setDialog only calls back.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }
}
