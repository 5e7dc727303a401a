// Stand-in for AndroidPicker's OnDateSelectedListener (WheelPicker, JitPack only, not served).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
