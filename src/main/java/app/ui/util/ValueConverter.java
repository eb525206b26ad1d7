/*
 * Converts a RecordDetails into an EventRecord through one method.
 */
package app.ui.util;

import details.RecordDetails;
import ui.EventRecord;

public interface ValueConverter {
    EventRecord convert(RecordDetails details);
}
