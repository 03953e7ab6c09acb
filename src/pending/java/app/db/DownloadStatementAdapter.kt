package app.db

import androidx.room.RoomDatabase
import androidx.room.j_2
import c2.a
import c2.b0_2
import c2.h_2
import app.review.api.q_2
import app.util3.s1_2
import q1.i_2

/**
 * One adapter for three statements chosen by kind: 0 deletes a download, 1 updates a download, any
 * other value updates a WorkSpec row.
 */
class DownloadStatementAdapter(
    private val target: Any?,
    database: RoomDatabase,
    private val kind: Int,
) : j_2(database) {

    /**
     * The SQL must stay in step with the bind order in g and bindDownload.
     */
    override fun c(): String {
        return when (kind) {
            0 -> "DELETE FROM `downloads_complete_table` WHERE `download_id` = ?"
            1 -> "UPDATE OR ABORT `downloads_complete_table` SET `download_id` = ?,`file_name` = ?,`path` = ?,`created_at` = ?,`size` = ? WHERE `download_id` = ?"
            else -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
        }
    }

    /**
     * Placeholders are 1-based and bound in the order they appear in c().
     */
    override fun g(statement: i_2, o: Any?) {
        return when (kind) {
            0 -> {
                // Both download kinds go through bindDownload, which branches on kind again.
                bindDownload(statement, o as DownloadItem)
            }
            1 -> {
                bindDownload(statement, o as DownloadItem)
            }
            else -> {
                val workSpec = o as q_2
                val workId = workSpec.a_2
                if (workId == null) {
                    statement.q0(1)
                } else {
                    statement.o(1, workId)
                }
                statement.N(2, s1_2.h(workSpec.b).toLong())
                val workerClassName = workSpec.c
                if (workerClassName == null) {
                    statement.q0(3)
                } else {
                    statement.o(3, workerClassName)
                }
                val inputMergerClassName = workSpec.d
                if (inputMergerClassName == null) {
                    statement.q0(4)
                } else {
                    statement.o(4, inputMergerClassName)
                }
                // A null result binds SQL NULL rather than an empty blob.
                val byteArrayInput = h_2.c(workSpec.e)
                if (byteArrayInput == null) {
                    statement.q0(5)
                } else {
                    statement.Z(byteArrayInput, 5)
                }
                val byteArrayOutput = h_2.c(workSpec.f)
                if (byteArrayOutput == null) {
                    statement.q0(6)
                } else {
                    statement.Z(byteArrayOutput, 6)
                }
                statement.N(7, workSpec.g)
                statement.N(8, workSpec.h)
                statement.N(9, workSpec.i)
                statement.N(10, workSpec.k.toLong())
                // Stored codes: EXPONENTIAL 0, LINEAR 1; changing them alters the meaning of
                // existing rows.
                val backoffPolicy = when (workSpec.l) {
                    a.EXPONENTIAL -> 0
                    a.LINEAR -> 1
                }
                statement.N(11, backoffPolicy.toLong())
                statement.N(12, workSpec.m)
                statement.N(13, workSpec.n)
                statement.N(14, workSpec.o)
                statement.N(15, workSpec.p)
                // Booleans are stored as 1 or 0.
                statement.N(16, (if (workSpec.q) 1 else 0).toLong())
                // Stored codes: RUN_AS_NON_EXPEDITED_WORK_REQUEST 0, DROP_WORK_REQUEST 1.
                val outOfQuotaPolicy = when (workSpec.r) {
                    b0_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST -> 0
                    b0_2.DROP_WORK_REQUEST -> 1
                }
                statement.N(17, outOfQuotaPolicy.toLong())
                statement.N(18, workSpec.s.toLong())
                statement.N(19, workSpec.t.toLong())
                // With no constraints, all eight constraint columns, 20 through 27, are bound to
                // NULL.
                val constraints = workSpec.j
                if (constraints != null) {
                    statement.N(20, s1_2.f(constraints.a).toLong())
                    statement.N(21, (if (constraints.b) 1 else 0).toLong())
                    statement.N(22, (if (constraints.c) 1 else 0).toLong())
                    statement.N(23, (if (constraints.d) 1 else 0).toLong())
                    statement.N(24, (if (constraints.e) 1 else 0).toLong())
                    statement.N(25, constraints.f)
                    statement.N(26, constraints.g)
                    val byteArrayContentUriTriggers = s1_2.g(constraints.h)
                    if (byteArrayContentUriTriggers == null) {
                        statement.q0(27)
                    } else {
                        statement.Z(byteArrayContentUriTriggers, 27)
                    }
                } else {
                    statement.q0(20)
                    statement.q0(21)
                    statement.q0(22)
                    statement.q0(23)
                    statement.q0(24)
                    statement.q0(25)
                    statement.q0(26)
                    statement.q0(27)
                }
                // The WHERE key repeats the id bound at 1, so the row keeps its id.
                val whereWorkId = workSpec.a_2
                if (whereWorkId == null) {
                    statement.q0(28)
                } else {
                    statement.o(28, whereWorkId)
                }
            }
        }
    }

    /**
     * Kind 0 binds only the id for the DELETE; otherwise five SET values, then the id again for
     * the WHERE.
     */
    fun bindDownload(statement: i_2, item: DownloadItem) {
        return when (kind) {
            0 -> {
                if (item.id == null) {
                    statement.q0(1)
                } else {
                    statement.N(1, item.id.toLong())
                }
            }
            else -> {
                if (item.id == null) {
                    statement.q0(1)
                } else {
                    statement.N(1, item.id.toLong())
                }
                if (item.name == null) {
                    statement.q0(2)
                } else {
                    statement.o(2, item.name)
                }
                if (item.path == null) {
                    statement.q0(3)
                } else {
                    statement.o(3, item.path)
                }
                // Timestamp and size are bound as they are, with no unit conversion.
                statement.N(4, item.createdAt)
                statement.N(5, item.size)
                // The sixth placeholder is the WHERE key; a null id matches no row.
                if (item.id == null) {
                    statement.q0(6)
                } else {
                    statement.N(6, item.id.toLong())
                }
            }
        }
    }
}
