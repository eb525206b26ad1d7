package app.di

import android.app.AlarmManager
import android.content.Context

class AlarmScheduler(
    private val context: Context,
    private val alarmCallback: AppNameProvider?
) {
    /**
     * Looked up once at construction. The cast throws if no service is returned.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
