// Stand-in for MPAndroidChart, which no registry here serves: the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
