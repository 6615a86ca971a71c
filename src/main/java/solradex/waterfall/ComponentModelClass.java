package solradex.waterfall;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * specify a group element that element has to be zipped as a group , in which groupName will bind the
 * convenient groupPresenter
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentModelClass {

    /**
     * pay attention to manual aligned of groupName pattern
     *
     * @return a constant string label as the group name
     */
    String name();
}
