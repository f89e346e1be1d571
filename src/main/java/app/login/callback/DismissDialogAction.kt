package app.login.callback

import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

// 關閉對話框動作
val DismissDialogAction = { dialog: OneActionDialog ->
    dialog.dismiss()
}
