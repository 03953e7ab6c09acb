/*
 * Supplies Room with one of three SQL statements, chosen by kind, and fills its placeholders from
 * an entity: 0 deletes a downloads_complete_table row by download_id, 1 rewrites every column of
 * such a row, and any other value rewrites a WorkSpec row. Room's EntityDeletionOrUpdateAdapter
 * compiles the createQuery text and calls bind once per entity; bind hands DownloadItem values to
 * bindDownload, which checks kind again to choose how many slots to fill. Each bind index must
 * stay in step with the column order of the matching query.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.OutOfQuotaPolicy
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters

/**
 * kind is fixed per instance, so each adapter serves one statement; bind casts every entity to the
 * type that statement needs and throws ClassCastException on any other type.
 */
class DownloadStatementAdapter(
    private val target: Any?,
    database: RoomDatabase,
    private val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any?>(database) {

    override fun createQuery(): String {
        return when (kind) {
            0 -> "DELETE FROM `downloads_complete_table` WHERE `download_id` = ?"
            // Five SET values come first, then the current download_id at slot 6; OR ABORT makes a
            // constraint violation stop this statement and undo what it changed.
            1 -> "UPDATE OR ABORT `downloads_complete_table` SET `download_id` = ?,`file_name` = ?,`path` = ?,`created_at` = ?,`size` = ? WHERE `download_id` = ?"
            else -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
        }
    }

    public override fun bind(statement: SupportSQLiteStatement, o: Any?) {
        return when (kind) {
            // Kinds 0 and 1 share bindDownload, which picks the slot count from kind.
            0 -> {
                bindDownload(statement, o as DownloadItem)
            }
            1 -> {
                bindDownload(statement, o as DownloadItem)
            }
            else -> {
                // Slots 1 to 27 follow the SET list in order and slot 28 is the WHERE id; each
                // nullable value is checked and bound as SQL NULL when absent.
                val workSpec = o as WorkSpec
                val workId = workSpec.id
                if (workId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, workId)
                }
                statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.state).toLong())
                val workerClassName = workSpec.workerClassName
                if (workerClassName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, workerClassName)
                }
                val inputMergerClassName = workSpec.inputMergerClassName
                if (inputMergerClassName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, inputMergerClassName)
                }
                // input and output Data go in as serialized BLOBs, or NULL if serialization yields
                // null.
                val byteArrayInput = Data.toByteArrayInternalV1(workSpec.input)
                if (byteArrayInput == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindBlob(5, byteArrayInput)
                }
                val byteArrayOutput = Data.toByteArrayInternalV1(workSpec.output)
                if (byteArrayOutput == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindBlob(6, byteArrayOutput)
                }
                statement.bindLong(7, workSpec.initialDelay)
                statement.bindLong(8, workSpec.intervalDuration)
                statement.bindLong(9, workSpec.flexDuration)
                statement.bindLong(10, workSpec.runAttemptCount.toLong())
                // Enums are stored as hand-mapped integers, EXPONENTIAL 0 and LINEAR 1, and below
                // RUN_AS_NON_EXPEDITED_WORK_REQUEST 0 and DROP_WORK_REQUEST 1; these numbers are
                // what the columns hold.
                val backoffPolicy = when (workSpec.backoffPolicy) {
                    BackoffPolicy.EXPONENTIAL -> 0
                    BackoffPolicy.LINEAR -> 1
                }
                statement.bindLong(11, backoffPolicy.toLong())
                statement.bindLong(12, workSpec.backoffDelayDuration)
                statement.bindLong(13, workSpec.lastEnqueueTime)
                statement.bindLong(14, workSpec.minimumRetentionDuration)
                statement.bindLong(15, workSpec.scheduleRequestedAt)
                // Booleans are bound as 1 or 0, so an expedited spec stores 1 in
                // run_in_foreground.
                statement.bindLong(16, (if (workSpec.expedited) 1 else 0).toLong())
                val outOfQuotaPolicy = when (workSpec.outOfQuotaPolicy) {
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST -> 0
                    OutOfQuotaPolicy.DROP_WORK_REQUEST -> 1
                }
                statement.bindLong(17, outOfQuotaPolicy.toLong())
                statement.bindLong(18, workSpec.periodCount.toLong())
                statement.bindLong(19, workSpec.generation.toLong())
                // Slots 20 to 27 all come from constraints; when it is null the else branch binds
                // NULL to all eight so none is left unset.
                val constraints = workSpec.constraints
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.requiredNetworkType).toLong())
                    statement.bindLong(21, (if (constraints.requiresCharging()) 1 else 0).toLong())
                    statement.bindLong(22, (if (constraints.requiresDeviceIdle()) 1 else 0).toLong())
                    statement.bindLong(23, (if (constraints.requiresBatteryNotLow()) 1 else 0).toLong())
                    statement.bindLong(24, (if (constraints.requiresStorageNotLow()) 1 else 0).toLong())
                    statement.bindLong(25, constraints.contentTriggerUpdateDelayMillis)
                    statement.bindLong(26, constraints.contentTriggerMaxDelayMillis)
                    val byteArrayContentUriTriggers = WorkTypeConverters.setOfTriggersToByteArray(constraints.contentUriTriggers)
                    if (byteArrayContentUriTriggers == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindBlob(27, byteArrayContentUriTriggers)
                    }
                } else {
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                // The WHERE id is read from id again, so the update matches the row whose id
                // equals slot 1 and never renames it.
                val whereWorkId = workSpec.id
                if (whereWorkId == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, whereWorkId)
                }
            }
        }
    }

    /**
     * Kind 0 fills the one delete slot; any other kind fills all six update slots. For an item
     * with id 7, kind 0 binds slot 1 to 7, and kind 1 binds slots 1 and 6 to 7, rewriting the row
     * stored under 7.
     */
    fun bindDownload(statement: SupportSQLiteStatement, item: DownloadItem) {
        return when (kind) {
            0 -> {
                // A null id binds NULL, and '= NULL' matches no row in SQL, so such a delete
                // removes nothing.
                if (item.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, item.id.toLong())
                }
            }
            else -> {
                if (item.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, item.id.toLong())
                }
                if (item.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.name)
                }
                if (item.path == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.path)
                }
                statement.bindLong(4, item.createdAt)
                statement.bindLong(5, item.size)
                // Slot 6 is the WHERE key; because slot 1 comes from the same id, this update
                // keeps the row's id, and a null id matches no row.
                if (item.id == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, item.id.toLong())
                }
            }
        }
    }
}
