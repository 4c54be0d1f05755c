/*
 * The labels of the dialogs' buttons as composable bodies (a text button's content: one Text), in
 * the row-scope form (scope, composer, changed) that the dialog lambdas hand to the buttons.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

object DialogButtonLabels {
    private fun label(text: String): ComposableLambda {
        val body: @Composable RowScope.() -> Unit = { Text(text) }
        return body as ComposableLambda
    }

    val confirmLabel = label("确定")
    val cancelLabel = label("取消")
    val applyLabel = label("应用")
    val okLabel = label("好")
    val doneLabel = label("完成")
    val saveLabel = label("保存")
    val submitLabel = label("提交")
    val closeLabel = label("关闭")
    val continueLabel = label("继续")
    val proceedLabel = label("继续执行")
    val acceptLabel = label("接受")
    val dismissLabel = label("不用了")
    val changeModelLabel = label("换模型")
    val chooseModelLabel = label("选模型")
    val selectModelLabel = label("选择模型")
    val selectProviderLabel = label("选择服务")
}
