/*
 * Parses text in one fixed date-time pattern with a numeric zone offset into a DateTimeValue. The
 * parser fills a bucket that computes the instant in milliseconds. A parsed offset or zone then
 * sets the chronology's zone, and a zone set on the formatter overrides it afterwards. Parse
 * failures and trailing text both end in an IllegalArgumentException whose message is built from
 * the failing position.
 */
package app.date;

import app.core.ValueHelpers;

public final class IsoDateTimeParser {
    public static final dateformat.DateFormatter isoFormatter = dateformat.DateFormats.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    public static time.DateTimeValue parseDateTime(final String text)
    {
        dateformat.DateFormatter formatter = isoFormatter;
        dateformat.DateParser printer = formatter.parser;

        if (printer == null)
            throw new UnsupportedOperationException("Parsing not supported");

        time.CalendarSystem chrono = formatter.selectChronology(null);
        dateformat.ParserBucket bucket = new dateformat.ParserBucket(chrono, formatter.locale, formatter.pivotYear, formatter.defaultYear);
        // A negative result encodes the failing index as its bitwise complement, so -6 becomes
        // ~(-6) = 5; a result below the text length means trailing characters were left unparsed.
        int newPos = printer.parseInto(bucket, text, 0);
        if (newPos >= 0)
        {
            if (newPos >= text.length())
            {
                long millis = bucket.computeMillis(text);

                if (formatter.offsetParsed && bucket.offset != null)
                {
                    int offset = bucket.offset.intValue();
                    time.UtcTimeZone zone = time.TimeZoneInfo.UTC;
                    // The offset must lie within one day, since 86399999 ms is one day less one
                    // millisecond; an offset of 3600000 ms (one hour) passes.
                    if (offset < -86399999 || offset > 86399999) {
                        throw new IllegalArgumentException(ValueHelpers.concatWithInt("Millis out of range: ", offset));
                    }
                    String id = time.TimeZoneInfo.formatOffset(offset);
                    // A zero offset reuses the UTC zone; any other offset gets a fixed-offset zone
                    // named by its formatted id.
                    chrono = chrono.withZone(offset == 0 ? time.TimeZoneInfo.UTC : new zones.FixedOffsetZone(offset, offset, id, null));
                }
                else {
                    if (bucket.zone != null) {
                        chrono = chrono.withZone(bucket.zone);
                    }
                }

                time.DateTimeValue dt = new time.DateTimeValue(millis, chrono);

                // Move the result into the formatter's zone, if one is set
                if (formatter.zone != null) {
                    time.CalendarSystem zoned = time.TimeUtils.chronology(dt.chronology.withZone(formatter.zone));
                    // A new value is made only when re-zoning changes the chronology; the
                    // millisecond instant is kept either way.
                    if (zoned != dt.chronology) {
                        dt = new time.DateTimeValue(dt.millis, zoned);
                    }
                }

                return dt;
            }
        }
        else
        {
            newPos = ~newPos;
        }
        throw new IllegalArgumentException(dateformat.FormatErrors.errorMessage(newPos, text));
    }
}
