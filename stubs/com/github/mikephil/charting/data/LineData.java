// Stand-in for MPAndroidChart, which no registry here serves: the chart's data: its data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float valueTextSize = 10f;
    private boolean drawValues = true;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return false;
        }
        dataSets.remove(index);
        return true;
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        ILineDataSet dataSet = getDataSetByIndex(dataSetIndex);
        if (dataSet != null) {
            dataSet.addEntry(entry);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }

    public void clearValues() {
        dataSets.clear();
    }

    /**
     * Does nothing here; MPAndroidChart recomputes the value ranges, which this chart works out on
     * each draw.
     */
    public void notifyDataChanged() {
    }

    /**
     * Value text is never drawn here, so this and setDrawValues only store.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
