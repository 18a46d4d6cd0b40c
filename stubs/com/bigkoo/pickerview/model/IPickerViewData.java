// Stand-in for Android-PickerView 4.x IPickerViewData: an option that supplies its own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
