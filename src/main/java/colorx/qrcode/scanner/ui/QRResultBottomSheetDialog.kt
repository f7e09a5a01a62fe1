package colorx.qrcode.scanner.ui

import colorx.qrcode.scanner.databinding.FragmentQrResultBinding
import colorx.qrcode.scanner.databinding.ItemResultTextBinding
import com.google.android.material.button.MaterialButton

/**
 * Builds a new list on each access, in the order written here.
 */
val FragmentQrResultBinding.btns: List<MaterialButton>
    get() = listOf(
        btnCopy,
        btnConnect,
        btnWebSearch,
        btnOpen,
        btnCompose,
        btnAddContact,
        btnShare,
    )

/**
 * Seven rows, matching the seven buttons in btns.
 */
val FragmentQrResultBinding.items: List<ItemResultTextBinding>
    get() = listOf(
        item1,
        item2,
        item3,
        item4,
        item5,
        item6,
        item7,
    )
