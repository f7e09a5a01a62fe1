package colorx.qrcode.scanner.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.lang.Class
import java.lang.StringBuilder
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class QRRecordDao_Impl(
  __db: RoomDatabase,
) : QRRecordDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfQRRecord: EntityInsertionAdapter<QRRecord>

  private val __deletionAdapterOfQRRecord: EntityDeletionOrUpdateAdapter<QRRecord>
  init {
    this.__db = __db
    this.__insertionAdapterOfQRRecord = object : EntityInsertionAdapter<QRRecord>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `qr_record` (`id`,`qr_code_object`,`timestamp`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: QRRecord) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: String = AppTypeConverters.barcodeToJson(entity.barcode)
        statement.bindString(2, _tmp)
        val _tmp_1: String = AppTypeConverters.dateToTimestamp(entity.timestamp)
        statement.bindString(3, _tmp_1)
      }
    }
    this.__deletionAdapterOfQRRecord = object : EntityDeletionOrUpdateAdapter<QRRecord>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `qr_record` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: QRRecord) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override suspend fun insert(record: QRRecord): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQRRecord.insert(record)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(record: QRRecord): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfQRRecord.handle(record)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllByIds(ids: List<Long>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM qr_record WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Pages the query with LIMIT and OFFSET from the newest record on; each source is invalidated
   * when `qr_record` changes, and Paging then builds a new one from the top.
   */
  public override fun pagingSource(): PagingSource<Int, QRRecord> = object :
      PagingSource<Int, QRRecord>() {
    private val _observer: InvalidationTracker.Observer = object :
        InvalidationTracker.Observer("qr_record") {
      public override fun onInvalidated(tables: Set<String>) {
        invalidate()
      }
    }

    private val _observerRegistered: AtomicBoolean = AtomicBoolean(false)

    public override fun getRefreshKey(state: PagingState<Int, QRRecord>): Int? = null

    public override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QRRecord> {
      val _offset: Int = params.key ?: 0
      val _rows: List<QRRecord> = CoroutinesRoom.execute(__db, false,
          object : Callable<List<QRRecord>> {
        public override fun call(): List<QRRecord> {
          if (_observerRegistered.compareAndSet(false, true)) {
            __db.invalidationTracker.addObserver(_observer)
            registerInvalidatedCallback { __db.invalidationTracker.removeObserver(_observer) }
          }
          val _sql: String =
              "SELECT * FROM (SELECT * FROM qr_record ORDER BY timestamp DESC) LIMIT ? OFFSET ?"
          val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
          _statement.bindLong(1, params.loadSize.toLong())
          _statement.bindLong(2, _offset.toLong())
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "qr_code_object")
            val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
            val _result: MutableList<QRRecord> = ArrayList<QRRecord>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
              val _tmpBarcode = AppTypeConverters.barcodeFromJson(_cursor.getString(_cursorIndexOfBarcode))
              val _tmpTimestamp = AppTypeConverters.dateFromTimestamp(_cursor.getString(_cursorIndexOfTimestamp))
              _result.add(QRRecord(_tmpId, _tmpBarcode, _tmpTimestamp))
            }
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        }
      })
      if (invalid) {
        return LoadResult.Invalid()
      }
      return LoadResult.Page(_rows, null, if (_rows.size < params.loadSize) null else _offset + _rows.size)
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
