// Stand-in for sahooz CountryPicker's PickCountryCallback.
package com.sahooz.library.countrypicker;

public interface PickCountryCallback {
    void onPick(Country country);
}
