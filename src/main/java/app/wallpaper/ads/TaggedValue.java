/*
 * Pairs a string with an int type code. Only type 1 changes toString, printing the value in angle
 * brackets; any other type falls back to Object's default. The constructors set the type to 3 for
 * a NamedRecord's name, to 2 for a string given a fixed prefix, or to whatever the caller passes.
 */
package app.wallpaper.ads;

import records.NamedRecord;

public final class TaggedValue {

    public final int type;
    public final String value;

    public TaggedValue(NamedRecord record) {
        this.type = 3;
        this.value = record.name;
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return "<" + value + ">";
            default:
                return super.toString();
        }
    }

    public TaggedValue(String str, int type) {
        this.type = type;
        this.value = str;
    }

    public TaggedValue(String str) {
        this.type = 2;
        this.value = "UnityScar" + str;
    }

}
