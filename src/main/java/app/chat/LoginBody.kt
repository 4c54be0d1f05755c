/*
 * The sign-in body of the login screen (AppComposables.LoginScreen), laid out in the page box:
 * the logo, the service the form signs in to, the e-mail and password fields (the keyboard's done
 * key signs in), the sign-in button, the error the last request left (else the login message: why
 * the session ended), and the ways on: a forgotten password, signing up while the server accepts
 * e-mail sign-ups, and trying the demo.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LoginBody(
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val palette: AccountColors,
    private val emailInput: MutableState<String>,
    private val passwordInput: MutableState<String>,
    private val onLogin: () -> Unit,
    private val canSubmit: Boolean,
    private val authMode: MutableState<AuthAction?>,
) : (BoxScope, Composer, Int) -> Unit {
    private val content: @Composable BoxScope.() -> Unit = {
        val site = Sites.siteForOrigin(state.origin)
        Column(
            Modifier.align(Alignment.TopCenter).widthIn(max = 440.dp).fillMaxSize()
                .verticalScroll(rememberScrollState()).safeDrawingPadding().imePadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            AppComposables.AppLogo(true, null, currentComposer, 6, 2)
            Text("登录", style = MaterialTheme.typography.headlineSmall, color = Color(palette.ink.toULong()))
            Text(
                "服务所在地：" + (site?.label ?: "自定义地址 " + Sites.hostOf(state.origin)),
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
                color = Color(palette.muted.toULong()),
            )
            AppComposables.LabeledTextField(
                emailInput.value, { value: String -> emailInput.value = value }, "邮箱", null, false, 6, 0,
                ContentType.EmailAddress, null, currentComposer, 0, 0x150,
            )
            AppComposables.LabeledTextField(
                passwordInput.value, { value: String -> passwordInput.value = value }, "密码", null, true, 0, 0,
                ContentType.Password, onLogin, currentComposer, 0, 0x60,
            )
            AppComposables.PrimaryButton("登录", onLogin, null, state.busy, canSubmit, currentComposer, 0, 0)
            AppComposables.ErrorMessage(0, state.error ?: state.errorDetail, null, currentComposer, state.error != null)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                AppComposables.ClickableLabel("忘记密码", {
                    controller.clearError()
                    authMode.value = AuthAction.Forgot
                }, currentComposer, 6)
                if (state.emailSignup != ConnectionState.Closed) {
                    AppComposables.ClickableLabel("注册账号", {
                        controller.clearError()
                        authMode.value = AuthAction.Register
                    }, currentComposer, 6)
                }
                if (!state.fixture) {
                    AppComposables.ClickableLabel("先看看示例", { controller.reset() }, currentComposer, 6)
                }
            }
        }
    }

    // A composable lambda is every FunctionN at once, and Kotlin's cast to a function type checks the first arity;
    // only the force bit passes on (the caller's same or static flags are for this object, not its content lambda).
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed and 1)
    }
}
