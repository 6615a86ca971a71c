/*
 * Drives a WaterfallDetailRepository through its productDetail call with a lifecycle owner that is
 * already resumed. The returned model is collected in a list, and the test checks its name, its
 * three media entries, its right flag and each entry's icon type. The callback only appends, so
 * the assertions read the first element after the harness has waited.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import start.StartHarness;

@RunWith(StartHarness.Runner.class)
public class WaterfallDetailRepositoryTest {

    @Test
    public void aCourseIsReadFromTheServerWithItsRightAndLessonMarks() throws Exception {
        // The one-element array lets the lambda owner return a registry that is built only after
        // the owner exists, because LifecycleRegistry takes the owner in its constructor.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        // The registry is set to RESUMED before the repository receives it. A registry left at
        // INITIALIZED would not count as started for lifecycle observers.
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        List<ProductDetailModel> got = new ArrayList<>();
        new WaterfallDetailRepository("31", "2001", "1801", registry[0], owner).productDetail(new RepositoryCallback<ProductDetailModel>() {
            @Override
            public void onSuccess(ProductDetailModel data) {
                got.add(data);
            }

            @Override
            public void onFail(ApiException e) {
                // A failure from the repository fails the test with the exception's text instead
                // of leaving the list empty.
                fail(e.toString());
            }
        });
        // If onSuccess has not run by this point, got.get(0) throws IndexOutOfBoundsException, and
        // the test errors rather than failing an assertion.
        StartHarness.waitFor(3);
        ProductDetailModel course = got.get(0);
        assertEquals("三年级数学同步课", course.getName());
        assertEquals(3, course.getMediaList().size());
        assertFalse(course.checkProRightModel.isDeal());
        // the two free lessons and the paid third are marked apart (VIP pattern 0,0,2, else 1,1,0)
        int[] marks = course.vipPattern() ? new int[]{0, 0, 2} : new int[]{1, 1, 0};
        // For example, with vipPattern true the first two lessons must have icon type 0 and the
        // third 2; otherwise the types must be 1, 1 and 0.
        for (int i = 0; i < 3; i++) {
            assertEquals(marks[i], course.getMediaList().get(i).getIconType());
        }
    }
}
