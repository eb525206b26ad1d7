/*
 * Implements several unrelated orderings in one Comparator, chosen by the kind fixed at
 * construction. Each case casts both arguments to its own element type, so an instance must only
 * sort elements of that type; otherwise compare throws ClassCastException.
 */
package app.sort;

import com.google.common.collect.b0;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.view.popup.BasePopupView;

import java.util.Comparator;

import jd.CodecConfigs;

import na.AnrReport;

import ru.Intrinsics;

/**
 * One comparator class for several orderings; {@code kind} selects which one applies.
 */
public final class SortComparator implements Comparator {
    /**
     * Values 0 to 3 have their own cases. Any other value falls to the default file ordering.
     */
    public final int kind;

    public SortComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        int n;
        switch (this.kind) {
            default: {
                // Returns the static file comparison directly instead of going through n.
                return BasePopupView.e((File)object, (File)object2);
            }
            case 3: {
                com.google.android.exoplayer2.ui.b.b_2 item = (com.google.android.exoplayer2.ui.b.b_2)object;
                com.google.android.exoplayer2.ui.b.b_2 other = (com.google.android.exoplayer2.ui.b.b_2)object2;
                // Descending by the int field, then ascending by the two remaining fields.
                n = Integer.compare(other.b, item.b);
                // A tie-break runs only when the earlier keys are equal. With b values 5 and 3,
                // the item with 5 sorts first and c and d are never read.
                if (n != 0) break;
                n = item.c.compareTo(other.c);
                if (n != 0) break;
                n = item.d.compareTo(other.d);
                break;
            }
            case 2: {
                n = CodecConfigs.Alignment2.compare((CodecConfigs.Alignment2)object, (CodecConfigs.Alignment2)object2);
                break;
            }
            case 1: {
                Integer left = (Integer)object;
                Integer right = (Integer)object2;
                b0<Integer> ordering = CodecConfigs.INTEGER_ORDER;
                n = 0;
                break;
            }
            case 0: {
                AnrReport anrReport = (AnrReport)object;
                AnrReport otherReport = (AnrReport)object2;
                Intrinsics.checkExpressionValue(otherReport, "o2");
                // No break is needed because case 0 is the last label: control leaves the switch
                // and returns n.
                n = anrReport.compareWith(otherReport);
            }
        }
        return n;
    }
}
