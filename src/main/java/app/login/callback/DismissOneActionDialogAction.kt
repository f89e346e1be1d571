package app.login.callback

import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog

// 成功對話框關閉動作
val DismissOneActionDialogAction = { dialog: OneActionDialog ->
    dialog.dismiss()
}
