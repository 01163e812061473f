// Stand-in for MPAndroidChart, which no registry here serves: what a fill formatter is handed: the chart.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
