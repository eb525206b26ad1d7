/*
 * Collects saved ANR reports from the report directory, keeps the valid ones, orders them with
 * ReportComparator(1) and sends at most the first five as one JSON array under "anr_reports". The
 * full sorted list, not only the sent part, goes to AnrUploadCallback.
 */
package app.anr

import app.instrument.AnrReport
import app.sorting.ReportComparator
import app.support.AnrGuard
import app.support.ReportFileFilter
import app.util.DimensionUtils
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    private val uploading = AtomicBoolean(false)

    fun uploadPendingReports() {
        if (AnrGuard.isRestricted()) return
        // A missing directory or a null listing becomes an empty array, so an empty batch still
        // reaches sendReports.
        val files = DimensionUtils.getReportDir()?.listFiles(ReportFileFilter(1)) ?: emptyArray()
        val readyReports = files.map { AnrReport(it) }
            .filter { it.isValid() }
            .sortedWith(ReportComparator(1))
        // At most the first five reports are sent
        val toUpload = JSONArray().apply {
            (0 until Math.min(readyReports.size, 5)).forEach {
                put(readyReports[it])
            }
        }
        DimensionUtils.sendReports(
            "anr_reports",
            toUpload,
            AnrUploadCallback(readyReports)
        )
    }

}
