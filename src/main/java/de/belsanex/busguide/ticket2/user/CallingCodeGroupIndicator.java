package de.belsanex.busguide.ticket2.user;

import android.content.Context;
import android.util.AttributeSet;

import de.belsanex.lib.newticket.domain.models.Country;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

/**
 * The fast scroller's bubble on the calling code list: the initial letter of the group scrolled to.
 */
public class CallingCodeGroupIndicator extends SectionTitleIndicator<Country.Group> {

    public CallingCodeGroupIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSection(Country.Group group) {
        setTitleText(group.title());
    }
}
