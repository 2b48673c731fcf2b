package mdb.chosecountry.country;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the country chooser library's CountryActivity (not served by any registry): lists
 * the countries of Locale.getISOCountries() with dial codes from libphonenumber; a pick returns
 * the extras countryName and countryNumber ("+86").
 */
public class CountryActivity extends ListActivity {
    private final List<String[]> countries = new ArrayList<String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rows = new ArrayList<String>();
        for (String region : Locale.getISOCountries()) {
            int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
            if (code != 0) {
                String name = new Locale("", region).getDisplayCountry(Locale.SIMPLIFIED_CHINESE);
                countries.add(new String[]{name, "+" + code});
                rows.add(name + "  +" + code);
            }
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String[] country = countries.get(position);
        setResult(RESULT_OK, new Intent().putExtra("countryName", country[0]).putExtra("countryNumber", country[1]));
        finish();
    }
}
