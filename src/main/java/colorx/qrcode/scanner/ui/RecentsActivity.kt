/*
 * Shows saved scan records as a paged list of date header rows and record rows, with tap-to-open
 * and multi-select deletion. Paging data from the view model's pager flow is submitted to
 * MyAdapter, which picks a row type per item. A SelectionTracker keys rows through the adapter's
 * KeyProvider and finds touched rows with an ItemDetailsLookup. Its observer opens an action mode
 * and switches the adapter into selection mode, which rebinds rows to show checkboxes. Tapping a
 * record opens a bottom sheet and sends its barcode through the shared view model, with a progress
 * indicator shown until onOpenDialog hides it.
 */
package colorx.qrcode.scanner.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.SharedViewModel
import colorx.qrcode.scanner.databinding.ActivityRecentsBinding
import colorx.qrcode.scanner.databinding.ItemRecentDateBinding
import colorx.qrcode.scanner.databinding.ItemRecentEntryBinding
import colorx.qrcode.scanner.db.QRRecord
import colorx.qrcode.scanner.model.RecentsUiModel
import colorx.qrcode.scanner.model.RecentsUiModel.DateModel
import colorx.qrcode.scanner.model.RecentsUiModel.QRRecordModel
import colorx.qrcode.scanner.ui.base.BaseAlertDialogBuilder
import colorx.qrcode.scanner.ui.interfaces.DialogOpenCloseListener
import colorx.qrcode.scanner.utils.DateTimeUtil
import colorx.qrcode.scanner.utils.dpToPx
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecentsActivity : Hilt_RecentsActivity(), ItemOnClickListener, DialogOpenCloseListener {
    private lateinit var binding: ActivityRecentsBinding

    /**
     * Built in setupSelectionTracker during onCreate; reading it before then throws because it is
     * lateinit.
     */
    lateinit var selectionTracker: SelectionTracker<Long>

    class DateViewHolder(private val binding: ItemRecentDateBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(date: Date) {
            binding.date.text = DateTimeUtil.RECENTS_DATE_FORMAT.format(date)
        }
    }

    /**
     * Entry row showing the scan time, a type icon and title, and the barcode's raw text.
     */
    class EntryViewHolder(val binding: ItemRecentEntryBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            qrRecordModel: QRRecordModel,
            isSelected: Boolean = false
        ) {
            val qrRecord = qrRecordModel.qrRecord
            binding.time.text = DateTimeUtil.RECENTS_ENTRY_TIME_FORMAT.format(qrRecord.timestamp)
            // The options button follows the model's own flag, not the adapter's selection mode.
            binding.options.visibility = if(qrRecordModel.optionsVisible) VISIBLE else GONE

            // Icon and title by the barcode's value type code
            val (icon, title) = when(qrRecord.barcode.valueType) {
                Barcode.TYPE_CONTACT_INFO -> R.drawable.user_box_fill to "Contact"
                Barcode.TYPE_EMAIL -> R.drawable.message_fill to "Email"
                Barcode.TYPE_SMS -> R.drawable.message_fill to "SMS"
                Barcode.TYPE_URL -> R.drawable.link to "URL"
                Barcode.TYPE_WIFI -> R.drawable.wifi to "WiFi"
                else -> R.drawable.text to "Text"
            }
            binding.title.text = title
            binding.typeIcon.setImageResource(icon)
            binding.content.text = qrRecord.barcode.rawValue
        }

    }

    /**
     * Holds both row kinds in one paged list. Selection display depends on two inputs: the
     * isSelectionMode flag, switched by the activity, and the tracker's current selection.
     */
    class MyAdapter(private val onClickListener: ItemOnClickListener):
        PagingDataAdapter<RecentsUiModel, RecyclerView.ViewHolder>(DiffCallback) {

        /**
         * While true, every bound record row shows its checkbox container and hides the right
         * spacer.
         */
        private var isSelectionMode: Boolean = false

        /**
         * Assigned by the activity after the tracker is built; while it is null, isSelected
         * returns false for every row.
         */
        var selectionTracker: SelectionTracker<Long>? = null
        /**
         * An inner class instance, so it reads this adapter's items and snapshot.
         */
        val itemKeyProvider = KeyProvider()

        /**
         * Anything that is not a QRRecordModel is treated as a date row.
         */
        override fun getItemViewType(position: Int): Int {
            return when(getItem(position)) {
                is QRRecordModel -> VIEW_TYPE_ENTRY
                else -> VIEW_TYPE_DATE
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            when(holder) {
                is EntryViewHolder -> {
                    // The click listener captures this item and is set again on every bind, so a
                    // recycled holder always opens the record it currently shows.
                    val item = getItem(position)
                    holder.bind(item as QRRecordModel)
                    holder.itemView.setOnClickListener {
                        onClickListener.onItemClicked(item.qrRecord)
                    }
                    holder.binding.checkboxContainer.visibility =
                        if(isSelectionMode) VISIBLE else GONE
                    holder.binding.rightSpace.visibility = if(isSelectionMode) GONE else VISIBLE
                    if(isSelectionMode) {
                        // The checkbox is refreshed only in selection mode; outside it the
                        // container is hidden, so a stale check state is never visible.
                        holder.binding.checkbox.isChecked = isSelected(item)
                    }
                }
                else -> {
                    (holder as DateViewHolder).bind((getItem(position) as DateModel).date)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if(viewType == VIEW_TYPE_ENTRY) {
                val binding = ItemRecentEntryBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                binding.options.setOnClickListener {
                }
                EntryViewHolder(binding)
            }
            else  {
                val binding = ItemRecentDateBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                DateViewHolder(binding)
            }
        }

        /**
         * Toggling the mode changes the layout of every record row, so all rows are rebound rather
         * than just the changed ones.
         */
        fun setSelectionMode(isSelectMode: Boolean) {
            this.isSelectionMode = isSelectMode
            notifyDataSetChanged()
        }
        private fun isSelected(item: QRRecordModel): Boolean {
            // Ids are widened to Long to match the tracker's key type; the "== true" comparison
            // turns a null tracker or null selection into false.
            return selectionTracker?.selection?.contains(item.qrRecord.id.toLong()) == true
        }
        /**
         * With SCOPE_CACHED, the tracker only asks for keys and positions of items that are
         * currently bound or cached.
         */
        inner class KeyProvider: ItemKeyProvider<Long>(SCOPE_CACHED) {
            override fun getKey(position: Int): Long? {
                // An id of -1 yields no selection key
                return (getItem(position) as? QRRecordModel)?.qrRecord?.id?.toLong()
                    .takeIf { it?.toInt() != -1 }
            }

            /**
             * Scans the loaded snapshot linearly and returns -1 when no record row has the key,
             * for example after a deletion removed it.
             */
            override fun getPosition(key: Long): Int {
                return snapshot().items
                    .indexOfFirst {
                        it is QRRecordModel && it.qrRecord.id.toLong() == key
                    }
            }
        }

        companion object {
            const val VIEW_TYPE_ENTRY = 1
            const val VIEW_TYPE_DATE = 2

            /**
             * Record rows are the same item only when their ids match. Date rows never match, so
             * on refresh DiffUtil removes and reinserts them. Content equality relies on the
             * models' equals.
             */
            object DiffCallback: DiffUtil.ItemCallback<RecentsUiModel>() {
                override fun areItemsTheSame(
                    oldItem: RecentsUiModel,
                    newItem: RecentsUiModel
                ): Boolean {
                    return oldItem is QRRecordModel && newItem is QRRecordModel &&
                            oldItem.qrRecord.id == newItem.qrRecord.id
                }

                override fun areContentsTheSame(
                    oldItem: RecentsUiModel,
                    newItem: RecentsUiModel
                ): Boolean {
                    return oldItem == newItem
                }

            }
        }
    }

    private val viewModel: RecentsViewModel by viewModels()
    /**
     * onItemClicked publishes the chosen barcode through this activity-scoped view model.
     */
    private val sharedViewModel: SharedViewModel by viewModels()

    /**
     * Created with the activity as its click listener, so entry taps arrive at onItemClicked.
     */
    val pagingAdapter = MyAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.adapter  = pagingAdapter
        val itemDecor = MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL)
        with(itemDecor) {
            setDividerColorResource(this@RecentsActivity, R.color.divider2)
            // Converts 0.7 dp to pixels for this screen's density.
            dividerThickness = dpToPx(this@RecentsActivity, 0.7f)
        }
        binding.recyclerView.addItemDecoration(itemDecor)

        // Must run after the adapter is attached, because the builder takes the recycler view and
        // the adapter's key provider.
        setupSelectionTracker()

        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives, and the
            // collection stops with the activity's lifecycle.
            viewModel.pagerFlow.collectLatest {
                pagingAdapter.submitData(it)
            }
        }

        // The empty-state view appears only when nothing is loaded, because the item count also
        // includes date header rows.
        pagingAdapter.addOnPagesUpdatedListener {
            val itemCount = pagingAdapter.itemCount
            if(itemCount == 0)
                binding.noData.visibility = VISIBLE
            else
                binding.noData.visibility = GONE
        }
    }

    private fun setupSelectionTracker() {
        selectionTracker = SelectionTracker.Builder(
            "record_selection",
            binding.recyclerView,
            pagingAdapter.itemKeyProvider,
            object: ItemDetailsLookup<Long>() {
                override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
                    val view = binding.recyclerView.findChildViewUnder(e.x, e.y)
                    return view?.let {
                        val viewHolder = binding.recyclerView.getChildViewHolder(it)
                        // The position is captured when the touch is resolved. It can be
                        // NO_POSITION while the list is changing, which getSelectionKey turns into
                        // no key.
                        val position = viewHolder.adapterPosition
                        object : ItemDetails<Long>() {
                            override fun getPosition(): Int {
                                return position
                            }
                            override fun getSelectionKey(): Long? {
                                // Goes through the key provider, so touches on date rows yield no
                                // key and start no selection; nor do rows without a position.
                                if (position == RecyclerView.NO_POSITION) return null
                                return pagingAdapter.itemKeyProvider.getKey(getPosition())
                            }

                        }
                    }
                }

            },
            StorageStrategy.createLongStorage()
        ).build()

        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            // Not null exactly while the action mode is shown. It keeps the observer from starting
            // a second action mode on later selection changes.
            var actionMode: ActionMode? = null

            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
            }

            override fun onSelectionChanged() {
                super.onSelectionChanged()

                // The first selected key starts the action mode and turns on checkboxes. Later
                // changes only update the title. For example, selecting three records shows "3" in
                // the title.
                if(actionMode==null) {
                    if(selectionTracker.hasSelection()) {
                        actionMode = startSupportActionMode(MyActionModeCallback())
                        pagingAdapter.setSelectionMode(true)
                    }
                }
                actionMode?.apply {
                    title = selectionTracker.selection.size().toString()

                    if(!selectionTracker.hasSelection())
                        // Deselecting the last record finishes the mode, and onDestroyActionMode
                        // then resets the adapter and actionMode.
                        actionMode?.finish()
                }
            }

            inner class MyActionModeCallback: ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    mode?.menuInflater?.inflate(R.menu.recents_action_mode, menu)
                    return true
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    when(item?.itemId) {
                        R.id.mi_delete ->{
                            BaseAlertDialogBuilder(this@RecentsActivity)
                                .setTitle("Delete items")
                                .setMessage("Do you want to the selected items?")
                                .setPositiveButton("YES") {di,i->
                                    viewModel.deleteAllByIds(selectionTracker.selection.toList())
                                    // Comes after the ids are read, because finishing the mode
                                    // clears the selection in onDestroyActionMode.
                                    actionMode?.finish()

                                    viewModel.analytics.logMultiItemOp("Delete")
                                }
                                .setNegativeButton("NO") {di,i->}
                                .show()
                        }
                    }
                    return true
                }

                /**
                 * Runs whether the mode is finished in code or closed by the user. It clears the
                 * selection, hides the checkboxes and resets actionMode so the next selection
                 * starts a fresh mode.
                 */
                override fun onDestroyActionMode(mode: ActionMode?) {
                    selectionTracker.clearSelection()
                    pagingAdapter.setSelectionMode(false)
                    actionMode = null
                }

                /**
                 * Returning false tells the action mode that the menu was not changed.
                 */
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
            }

        })
        // Lets the adapter's isSelected read the live selection when it rebinds rows.
        pagingAdapter.selectionTracker = selectionTracker
    }

    /**
     * Opens the result sheet, then publishes the record's barcode, or null when the record is
     * null. The progress indicator stays visible until the dialog reports it has opened through
     * onOpenDialog.
     */
    override fun onItemClicked(qrRecord: QRRecord?) {
        val bottomSheetDialog = QRResultBottomSheetDialog()
        bottomSheetDialog.show(supportFragmentManager, null)

        sharedViewModel.resultLive.value = qrRecord?.barcode
        binding.progressIndicator.show()

        viewModel.analytics.logOpenRecordFromHistory()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.recents_options, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The analytics event is logged when the confirmation dialog opens, before the user
            // confirms or cancels.
            R.id.mi_clear_all -> {
                dialogClearAll()
                viewModel.analytics.logMultiItemOp("Clear all")
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Records are cleared only from the positive button; the negative button just closes the
     * dialog.
     */
    private fun dialogClearAll() {
        BaseAlertDialogBuilder(this)
            .setTitle("Clear all records")
            .setMessage("Do you want to clear all records?")
            .setPositiveButton("YES") {di,i->
                viewModel.clearAllRecords()
            }
            .setNegativeButton("NO") {di,i->}
            .show()
    }

    /**
     * Up navigation simply closes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Hides the progress indicator that onItemClicked showed while the result sheet opened.
     */
    override fun onOpenDialog() {
        binding.progressIndicator.hide()
    }

    /**
     * Closing the dialog needs no change here.
     */
    override fun onCloseDialog() { }
}
