/*
 * Supplies eighteen composable bodies and one layout callback behind a single two-argument
 * function, and switchId chooses which one runs. For switchIds 0 to 17, invoke receives a Composer
 * and a changed-bits Int. It remembers a callback object built from the shared state and a fixed
 * number. It then passes that callback with a label to q0.b2_2.d, or to
 * AppComposables.LabeledTextField for the text field, or renders a count message through
 * Material's Text. Any other switchId receives two IntRects, derives a TransformOrigin from how they
 * overlap and writes it into state.
 */
package app.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min

/**
 * Lambdas for dialog buttons, the account input field and a menu's transform origin;
 * [switchId] selects which one runs.
 */
class ContentLambda5(
    val state: MutableState<Any?>,
    val switchId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * What p1 and p2 are depends on switchId: a Composer and an Int for 0 to 17, and two IntRects
     * otherwise. If they don't match, the casts below throw a ClassCastException. The function
     * always returns Unit, so its output goes only through the composer or into state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every switchId not listed, including negative values and values above 17, takes the else
        // branch and runs the IntRect overlap calculation.
        when (switchId) {
    0 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // The low two bits of changed equal 2 when the caller reports no parameter change, and
        // only then may the composer skip this body. When it skips, skipToGroupEnd in the else
        // branch moves past the group's stored slots, which keeps the slot table aligned. Every
        // composable branch opens with this same guard.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // rememberedValue returns Composer.Empty only the first time this group is composed.
            // The callback is created and stored at that point, so later recompositions reuse the
            // same instance instead of building a new one.
            var onConfirm = composer.rememberedValue()
            // Branches 0, 1, 3, 5, 6, 9, 13, 15 and 16 test only for Composer.Empty. Their first
            // callback therefore stays for as long as the group lives, even if the lambda is later
            // rebuilt around a different state object.
            if (onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 4)
                composer.updateRememberedValue(onConfirm)
            }
            // The remembered callback and confirmLabel go to q0.b2_2.d, and the remaining
            // arguments are the same constants on every composition.
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.confirmLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    1 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onCancel = composer.rememberedValue()
            if (onCancel === Composer.Empty) {
                onCancel = StateAction(state, 5)
                composer.updateRememberedValue(onCancel)
            }
            q0.b2_2.d(onCancel as () -> Unit, null, false, null, null, null, DialogButtonLabels.cancelLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    2 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // state must hold a String here, and null or any other type throws at this cast. The
            // value is read during composition, so writing state recomposes this field with the
            // new text.
            val inputValue = state.value as String

            // Autofill hints for the email-or-account field
            val imeOptions = g1.l_2.b + g1.l_2.d

            // Unlike the button branches that check only for Composer.Empty, this one rebuilds the
            // setter whenever a different state object arrives. Edits therefore always go to the
            // state the lambda currently holds.
            val stateChanged = composer.changed(state)
            var onValueChange = composer.rememberedValue()
            if (stateChanged || onValueChange === Composer.Empty) {
                onValueChange = StateSetter(state, 2)
                composer.updateRememberedValue(onValueChange)
            }
            // The current text, the remembered setter, the fixed label and imeOptions are passed
            // in, and the integers around them are forwarded as constants.
            AppComposables.LabeledTextField(
                inputValue,
                onValueChange as (Any?) -> Any?,
                "邮箱或账号",
                null,
                false,
                6,
                0,
                imeOptions,
                null,
                composer,
                196992,
                344
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
    3 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onConfirm = composer.rememberedValue()
            if (onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 8)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.applyLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    4 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // 删除对话时显示当前选中的对话数量
            val selectedCount = (state.value as Set<*>).size
            // Material's Text, in the (composer, changed) form the other branches' labels take
            val message: @Composable () -> Unit = { Text("删除这 $selectedCount 个对话？") }
            (message as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
    5 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onConfirm = composer.rememberedValue()
            if (onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 13)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.okLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    6 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onConfirm = composer.rememberedValue()
            if (onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 23)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.doneLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    7 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Branches 7, 8, 10, 11, 12, 14 and 17 also check composer.changed(state). Their
            // callback is rebuilt when the lambda is recreated around a different state object,
            // while the other button branches keep their first callback.
            val stateChanged = composer.changed(state)
            var onConfirm = composer.rememberedValue()
            if (stateChanged || onConfirm === Composer.Empty) {
                onConfirm = StateCommand(state, 6)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.saveLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    8 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // "1 and changed" equals "changed and 1", so this guard matches the other branches.
        if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
            val stateChanged = composer.changed(state)
            var onConfirm = composer.rememberedValue()
            if (stateChanged || onConfirm === Composer.Empty) {
                onConfirm = StateCommand(state, 5)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.submitLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    9 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onCancel = composer.rememberedValue()
            if (onCancel === Composer.Empty) {
                onCancel = StateCommand(state, 21)
                composer.updateRememberedValue(onCancel)
            }
            q0.b2_2.d(onCancel as () -> Unit, null, false, null, null, null, DialogButtonLabels.closeLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    10 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val stateChanged = composer.changed(state)
            var onConfirm = composer.rememberedValue()
            if (stateChanged || onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 10)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.continueLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    11 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val stateChanged = composer.changed(state)
            var onModelChange = composer.rememberedValue()
            if (stateChanged || onModelChange === Composer.Empty) {
                onModelChange = StateAction(state, 17)
                composer.updateRememberedValue(onModelChange)
            }
            q0.b2_2.d(onModelChange as () -> Unit, null, false, null, null, null, DialogButtonLabels.changeModelLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    12 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val stateChanged = composer.changed(state)
            var onConfirm = composer.rememberedValue()
            if (stateChanged || onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 26)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.acceptLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    13 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onCancel = composer.rememberedValue()
            if (onCancel === Composer.Empty) {
                onCancel = StateAction(state, 25)
                composer.updateRememberedValue(onCancel)
            }
            q0.b2_2.d(onCancel as () -> Unit, null, false, null, null, null, DialogButtonLabels.dismissLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    14 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val stateChanged = composer.changed(state)
            var onModelSelected = composer.rememberedValue()
            if (stateChanged || onModelSelected === Composer.Empty) {
                onModelSelected = StateAction(state, 27)
                composer.updateRememberedValue(onModelSelected)
            }
            q0.b2_2.d(onModelSelected as () -> Unit, null, false, null, null, null, DialogButtonLabels.selectModelLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    15 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onProviderSelected = composer.rememberedValue()
            if (onProviderSelected === Composer.Empty) {
                onProviderSelected = StateAction(state, 2)
                composer.updateRememberedValue(onProviderSelected)
            }
            q0.b2_2.d(onProviderSelected as () -> Unit, null, false, null, null, null, DialogButtonLabels.selectProviderLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    16 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
            var onConfirm = composer.rememberedValue()
            if (onConfirm === Composer.Empty) {
                onConfirm = StateAction(state, 5)
                composer.updateRememberedValue(onConfirm)
            }
            q0.b2_2.d(onConfirm as () -> Unit, null, false, null, null, null, DialogButtonLabels.proceedLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    17 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val stateChanged = composer.changed(state)
            var onModelSelected = composer.rememberedValue()
            if (stateChanged || onModelSelected === Composer.Empty) {
                onModelSelected = StateAction(state, 11)
                composer.updateRememberedValue(onModelSelected)
            }
            q0.b2_2.d(onModelSelected as () -> Unit, null, false, null, null, null, DialogButtonLabels.chooseModelLabel, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
    else -> {
        // Here p1 and p2 are IntRects. The result is a TransformOrigin, given as fractions of
        // barBounds' width and height, that marks the middle of the region the two rectangles
        // share.
        val modifier = p1 as IntRect
        val barBounds = p2 as IntRect

        // dx, exRight, dy and exBottom are barBounds' left, right, top and bottom. ix, ostartX, iy
        // and ostartY are modifier's left, right, top and bottom.
        val dx = barBounds.left
        val exBottom = barBounds.bottom
        val exRight = barBounds.right
        val dy = barBounds.top

        val ostartX = modifier.right
        val iy = modifier.top
        val ostartY = modifier.bottom
        val ix = modifier.left

        // Pivot as fractions of the menu bounds, centred on the part that overlaps the anchor
        val partialVisibility = if (dx < ostartX) {
            // When barBounds lies wholly left of modifier, the pivot sits on its right edge.
            // Otherwise the pivot is the midpoint of the horizontal overlap, which runs from the
            // larger left to the smaller right, measured from barBounds' left edge. The sum is
            // halved with integer division before the float conversion, so an odd sum drops half a
            // pixel.
            if (exRight <= ix) {
                1.0f
            } else if (barBounds.width != 0) {
                ((min(modifier.right, exRight) + max(ix, dx)) / 2 - dx).toFloat() / barBounds.width
            } else {
                // A zero-width barBounds would divide by zero, so the pivot falls back to its left
                // edge instead.
                0.0f
            }
        } else {
            // barBounds starts at or right of modifier's right edge, so the pivot is barBounds'
            // left edge.
            0.0f
        }

        // The vertical default of 1.0, the bottom edge, stays when barBounds ends at or above
        // modifier's top.
        var visibility = 1.0f
        if (dy < ostartY) {
            if (exBottom > iy) {
                // For example, modifier (left 100, top 0, right 200, bottom 50) and barBounds
                // (left 150, top 40, right 350, bottom 240) give x = ((200 + 150) / 2 - 150) / 200
                // = 0.125 and y = ((50 + 40) / 2 - 40) / 200 = 0.025.
                visibility = if (barBounds.height != 0) {
                    ((min(ostartY, exBottom) + max(iy, dy)) / 2 - dy).toFloat() / barBounds.height
                } else {
                    // A zero-height barBounds falls back to its top edge rather than dividing by
                    // zero.
                    0.0f
                }
            }
        } else {
            // barBounds starts at or below modifier's bottom, so the pivot is barBounds' top edge.
            visibility = 0.0f
        }

        val audioBarVisibility = TransformOrigin(partialVisibility, visibility)
        // Each call overwrites state, so state holds the origin for the last pair of rectangles
        // passed in.
        state.value = audioBarVisibility
    }
}
        return Unit
    }
}
