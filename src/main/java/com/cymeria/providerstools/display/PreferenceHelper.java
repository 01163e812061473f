/*
 * Keeps one tool's display choices in a private SharedPreferences file named after the tool, under
 * the keys layout, widget1 to widget3, unit and direction. Each getter falls back when nothing
 * valid is stored: layout index 1 ("normal"), the slot's default widget, the tool's first unit,
 * and direction 0. Writes go through apply, which updates the in-memory values at once, so a
 * getter called right after a setter sees the new value.
 */
package com.cymeria.providerstools.display;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.theme.Tool;

/**
 * One tool's stored choices: the layout (simple, normal or rich), the widget of each slot, the
 * unit and the direction.
 */
public class PreferenceHelper {
    private static final String[] LAYOUTS = {"simple", "normal", "rich"};
    private static final int DEFAULT_LAYOUT = 1;

    private final Tool tool;
    private final SharedPreferences prefs;

    PreferenceHelper(Tool tool, Context context) {
        this.tool = tool;
        this.prefs = context.getSharedPreferences("provider_" + tool.name(), Context.MODE_PRIVATE);
    }

    public int getLayoutIndex() {
        return prefs.getInt("layout", DEFAULT_LAYOUT);
    }

    public void setLayoutIndex(int index) {
        prefs.edit().putInt("layout", index).apply();
    }

    public String getLayoutName() {
        return LAYOUTS[getLayoutIndex()];
    }

    /** The widget of a slot ("widget1" to "widget3"): the stored one, else the tool's default. */
    public WidgetItem getWidget(String slot) {
        List<WidgetItem> widgets = ProvidersKt.getWidgets(tool);
        // A slot that was never written gives null, which matches no widget id, so the loop falls
        // through to the default.
        String id = prefs.getString(slot, null);
        for (WidgetItem widget : widgets) {
            if (widget.getId().equals(id)) {
                return widget;
            }
        }
        // slotIndex turns "widget2" into index 1, so slots widget1 to widget3 read the first three
        // default widgets.
        return ProvidersKt.getDefaultWidgets(tool).get(slotIndex(slot));
    }

    public void setWidget(String slot, WidgetItem widget) {
        prefs.edit().putString(slot, widget.getId()).apply();
    }

    public int getLayoutRes(String slot) {
        return getWidget(slot).getLayout();
    }

    public MeasurementUnit getMeasurementUnit() {
        List<MeasurementUnit> units = ProvidersKt.getUnits(tool);
        String name = prefs.getString("unit", null);
        for (MeasurementUnit unit : units) {
            if (unit.name().equals(name)) {
                return unit;
            }
        }
        // A stored name the tool does not offer, or no name at all, yields the first unit. RULER
        // and PROTRACTOR offer no units and get null.
        return units.isEmpty() ? null : units.get(0);
    }

    public void setMeasurementUnit(MeasurementUnit unit) {
        prefs.edit().putString("unit", unit.name()).apply();
    }

    public int getDirectionIndex() {
        return prefs.getInt("direction", 0);
    }

    public void setDirectionIndex(int index) {
        prefs.edit().putInt("direction", index).apply();
    }

    /** The tool's range converted to the stored unit, with that unit's label. */
    public DisplayParams getDisplayParams(Context context) {
        MeasurementUnit unit = getMeasurementUnit();
        ToolRange range = ProvidersKt.getRange(tool);
        if (unit == null) {
            return new DisplayParams(range.getMin(), range.getMax(), "", range.getPattern());
        }
        // Rounding outwards keeps the whole converted range on the scale: a converted range of
        // -4.3 to 121.7 becomes -5 to 122.
        return new DisplayParams((int) Math.floor(unit.convert(range.getMin())), (int) Math.ceil(unit.convert(range.getMax())),
            context.getString(unit.getLabelRes()), range.getPattern());
    }

    static int slotIndex(String slot) {
        return Integer.parseInt(slot.substring("widget".length())) - 1;
    }
}
