/*
 * Checks that setSelectPos marks only the given row and clears the others, including a row
 * selected earlier.
 */
package com.daltevio.multiplephotoblender.adapter;

import static org.junit.Assert.assertEquals;

import com.daltevio.multiplephotoblender.model.TextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TextPreferenceAdapterTest {
    @Test
    public void setSelectPosSelectsOnlyThatRowAndAPositionOutsideClearsAll() {
        ArrayList<TextPreference> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) items.add(new TextPreference());
        items.get(0).setSelected(true);
        TextPreferenceAdapter adapter = new TextPreferenceAdapter(RuntimeEnvironment.getApplication(), items);
        adapter.setSelectPos(2);
        assertEquals("false false true", items.get(0).isSelected() + " " + items.get(1).isSelected() + " " + items.get(2).isSelected());
        // 3 is one past the last index: no exception is thrown, and every row ends unselected.
        adapter.setSelectPos(3);
        assertEquals("false false false", items.get(0).isSelected() + " " + items.get(1).isSelected() + " " + items.get(2).isSelected());
    }
}
