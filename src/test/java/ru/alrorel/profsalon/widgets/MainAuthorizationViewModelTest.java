/*
 * Drives MainAuthorizationViewModel through a real use case and repository without waiting on the
 * network. Server answers are parsed from JSON text and handed straight to checkResultCode, while
 * three callbacks record what the view model would show. Each test compares the recorded success
 * bundle, code-form flag and message list with what the answer should cause. The last test checks
 * that empty inputs produce messages before any request.
 */
package ru.alrorel.profsalon.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.converter.gson.GsonConverterFactory;
import ru.alrorel.profsalon.widgets.data.DataRepository;
import ru.alrorel.profsalon.widgets.data.entitiesanderrors.ServerResponse;
import ru.alrorel.profsalon.widgets.data.remote.RemoteRepository;
import ru.alrorel.profsalon.widgets.data.remote.ServiceGenerator;
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationViewModel;
import ru.alrorel.profsalon.widgets.usecase.MainAuthorizationUseCase;

/** How the view model routes the server's answers, and the checks it makes before sending anything. */
@RunWith(RobolectricTestRunner.class)
public class MainAuthorizationViewModelTest {
    /**
     * The result object is left open, so each caller closes it with "}}" or first appends more
     * fields, such as a nested message.
     */
    private static final String FULL_RESULT = "{\"cookie\":{\"PHPSESSID\":\"s1\"},\"eid\":\"7\",\"installation\":\"abc\","
            + "\"topic\":\"abc-7-android\",\"redirect_widgets\":\"/widgets/7\"";
    private MainAuthorizationViewModel viewModel;
    private final List<String> messages = new ArrayList<>();
    /**
     * Stays null until the success callback fires, so assertNull proves that no login happened.
     */
    private MainAuthorizationViewModel.SuccessBundle success;
    private boolean codeFormShown;

    @Before
    public void setUp() {
        // No request is awaited in these tests; the chain is only needed to construct the view
        // model.
        viewModel = new MainAuthorizationViewModel(new MainAuthorizationUseCase(new DataRepository(new RemoteRepository(
                new ServiceGenerator(GsonConverterFactory.create()))), new CompositeDisposable()));
        viewModel.setSuccessCallback(bundle -> success = bundle);
        viewModel.setShowMessageCallback(messages::add);
        viewModel.setShowFormCallback(() -> codeFormShown = true);
    }

    /**
     * Gson maps the JSON onto ServerResponse, and action names the request the answer belongs to:
     * the tests use 1 for e-mail login, 2 for restore and 3 for an SMS code request.
     */
    private void answer(String json, int action) {
        viewModel.checkResultCode(new Gson().fromJson(json, ServerResponse.class), action);
    }

    @Test
    public void loginSucceedsOnlyWithAllFiveValues() {
        answer("{\"code\":0,\"message\":\"OK\",\"result\":" + FULL_RESULT + "}}", 1);
        assertEquals("s1", success.getSessionId());
        assertEquals("abc-7-android", success.getTopic());

        // Reset so the three incomplete answers below can be shown not to log in.
        success = null;
        // Without eid, installation, topic and redirect there is no login, so the nested message
        // is shown; without a nested message, the top message; with neither, the default text.
        answer("{\"code\":0,\"message\":\"OK\",\"result\":{\"cookie\":{\"PHPSESSID\":\"s1\"},\"message\":\"Нет темы\"}}", 1);
        answer("{\"code\":0,\"message\":\"Только верхнее\",\"result\":{\"cookie\":{\"PHPSESSID\":\"s1\"}}}", 1);
        answer("{\"code\":0}", 1);
        assertNull(success);
        assertEquals(List.of("Нет темы", "Только верхнее", "Произошла ошибка. Повторите попытку"), messages);
    }

    @Test
    public void errorCodeShowsNestedMessageThenTopMessageThenDefault() {
        // An error code wins even over a complete result, and the nested message comes before the
        // top one.
        answer("{\"code\":1,\"message\":\"Верхнее\",\"result\":" + FULL_RESULT + ",\"message\":\"Вложенное\"}}", 1);
        // With an error code, action 3 shows a message instead of opening the code form.
        answer("{\"code\":1,\"message\":\"Верхнее\",\"result\":{}}", 3);
        answer("{\"code\":5}", 2);
        assertNull(success);
        assertFalse(codeFormShown);
        assertEquals(List.of("Вложенное", "Верхнее", "Произошла ошибка. Повторите попытку"), messages);
    }

    @Test
    public void codeRequestOpensCodeFormAndRestoreShowsItsMessage() {
        // A successful code request opens the form and shows nothing, not even its nested message.
        answer("{\"code\":0,\"message\":\"OK\",\"result\":{\"message\":\"Код отправлен\"}}", 3);
        assertTrue(codeFormShown);
        assertTrue(messages.isEmpty());

        answer("{\"code\":0,\"message\":\"OK\",\"result\":{\"message\":\"Письмо отправлено\"}}", 2);
        // An unknown action with code 0 falls back to the default text.
        answer("{\"code\":0,\"message\":\"OK\"}", 9);
        assertEquals(List.of("Письмо отправлено", "Произошла ошибка. Повторите попытку"), messages);
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // E-mail login needs both fields; the expected list follows the order of these calls.
        viewModel.postAuthWithEmail("anna@example.com", "");
        viewModel.postAuthWithEmail("", "secret");
        viewModel.postRestoreEmailPassword("");
        viewModel.postRequestSMSCode("");
        viewModel.postAuthWithSMSCode("+79990000001", "");
        assertEquals(List.of("Заполните все поля для входа", "Заполните все поля для входа", "Введите email",
                "Введите номер телефона", "Заполните все поля для входа"), messages);
    }
}
