/*
 * Builds the bindable title of the devices header. The localized device_header string is formatted
 * with the device count and styled entirely in the light font. The digits of the count are then
 * overlaid with the bold font.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.utils.CustomTypefaceSpan;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Model of the header showing the number of devices.
 */
public class HeaderDeviceModel extends ViewModel {

    /**
     * Fixed at construction; the title is rebuilt from it on every getHeaderTitle call.
     */
    private int numDevices;

    public HeaderDeviceModel(int numDevices) {
        this.numDevices = numDevices;
    }

    /**
     * Get the title of header, in light font with the number of devices in bold
     * @return the header title
     */
    @Bindable
    public CharSequence getHeaderTitle() {
        String title =
                SharedContextHolder.getInstance().getContext().
                        getString(R.string.device_header, numDevices);
        SpannableString spannableString = new SpannableString(title);
        CustomTypefaceSpan type_light = new CustomTypefaceSpan(
                TimMusicUtils.getTypeface(SharedContextHolder.getInstance().getContext().
                        getString(R.string.font_timsans_light), SharedContextHolder.getInstance().getContext()));
        CustomTypefaceSpan type_bold = new CustomTypefaceSpan(
                TimMusicUtils.getTypeface(SharedContextHolder.getInstance().getContext().
                        getString(R.string.font_timsans_bold), SharedContextHolder.getInstance().getContext()));
        // The light span covers the whole title first, and the bold span set afterwards overlaps
        // only the digits.
        spannableString.setSpan(type_light,0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // indexOf finds the first place the count's digits appear. With numDevices 12, the bold
        // span runs from that index to the index plus 2, because the end adds the length of the
        // digit string to the same start position.
        int startSelectionNumber = title.indexOf(String.valueOf(numDevices));
        int endSelectionNumber = title.indexOf(String.valueOf(numDevices));
        spannableString.setSpan(type_bold,startSelectionNumber, endSelectionNumber+String.valueOf(numDevices).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
