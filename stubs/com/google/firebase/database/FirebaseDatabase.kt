package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.Collections
import java.util.UUID

/**
 * Stand-in for the Firebase Realtime Database (firebase-database), which no registry here serves.
 * It keeps in memory what is written, by path; a push makes a child under a new unique key.
 */
class FirebaseDatabase private constructor() {
    /** Each value written, under its path. */
    internal val values: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path)

    companion object {
        private val defaultDatabase = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = defaultDatabase
    }
}

/** A path in the database. */
class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: String,
) {
    fun push(): DatabaseReference = DatabaseReference(database, "$path/${UUID.randomUUID()}")

    fun setValue(value: Any?): Task<Void> {
        database.values[path] = value
        return Tasks.forResult(null)
    }
}

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
