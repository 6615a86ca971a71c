/*
 * Reads, writes and calls fields and methods through reflection, including private and inherited
 * ones. A target is chosen with on(...), either an object, which wins when set, or a class. set,
 * get, or method followed by invoke then start at that class and walk up superclasses until the
 * member is found. The target and method choice stay in the instance across calls until clear()
 * resets them. Access and invocation errors are printed and give null, or leave a set undone.
 */
package tv.huan.port_library.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflect {
    private Class<?> clz;
    private Object obj;

    private String methodName;
    private Class<?>[] methodArgs;


    public static Reflect newInstance() {
        return new Reflect();
    }

    public Reflect clear() {
        clz = null;
        obj = null;
        methodName = null;
        methodArgs = null;
        return this;
    }

    public Reflect on(Object obj) {
        this.obj = obj;
        return this;
    }

    public Reflect on(Class<?> cls) {
        this.clz = cls;
        return this;
    }


    /**
     * A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so callers are not
     * forced to catch it.
     */
    public Reflect on(String className) {
        try {
            this.clz = Class.forName(className);
            return this;
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public Reflect on(String className, ClassLoader loader) {
        try {
            this.clz = loader.loadClass(className);
            return this;
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public Reflect method(String methodName, Class<?>... cls) {
        this.methodName = methodName;
        this.methodArgs = cls;
        return this;
    }

    /**
     * Uses only the class from on(Class) or on(String), never an object's class. getConstructor
     * finds public constructors only.
     */
    public ConstructorInfo constructor(Class<?>... cls) {
        return new ConstructorInfo(clz, cls);
    }

    public Reflect set(String fieldName, Object value) {
        return set(obj != null ? obj.getClass() : clz, fieldName, value);
    }

    Reflect set(Class<?> cls, String fieldName, Object value) {
        if (cls != null) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(obj, value);
            } catch (NoSuchFieldException e) {
                // The field is not declared here, so the superclass is tried. Once the chain
                // passes Object, cls is null and the call returns without setting anything.
                return set(cls.getSuperclass(), fieldName, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public <T> T get(String fieldName) {
        // Dotted paths step through fields. For "a.b", field a is read from the current target,
        // that value becomes obj, and b is read from its runtime class. obj stays replaced by the
        // last value, and each step needs a non-null value because its class is read.
        if (fieldName.contains(".")) {
            String[] fields = fieldName.split("\\.");
            Class<?> cls = obj != null ? obj.getClass() : clz;
            Object value = null;
            for (String field : fields) {
                value = get(cls, field);
                obj = value;
                cls = value.getClass();
            }
            return (T) value;
        }
        return (T) get(obj != null ? obj.getClass() : clz, fieldName);
    }

    Object get(Class<?> cls, String fieldName) {
        if (cls != null) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                return get(cls.getSuperclass(), fieldName);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public <T> T invoke(Object... args) {
        return (T) invoke(obj != null ? obj.getClass() : clz, args);
    }

    Object invoke(Class<?> cls, Object... args) {
        if (cls != null) {
            try {
                // getDeclaredMethod needs the exact parameter types given to method(), which must
                // be called before invoke.
                Method method = cls.getDeclaredMethod(methodName, methodArgs);
                method.setAccessible(true);
                return method.invoke(obj, args);
            } catch (NoSuchMethodException e) {
                return invoke(cls.getSuperclass(), args);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static final class ConstructorInfo {
        Class<?> clz;
        Class<?>[] parameterTypes;

        public ConstructorInfo(Class<?> clz, Class<?>[] parameterTypes) {
            this.clz = clz;
            this.parameterTypes = parameterTypes;
        }

        /**
         * A missing constructor is rethrown as RuntimeException; other failures are printed and
         * null is returned.
         */
        public <T> T newInstance(Object... args) {
            try {
                Constructor<?> constructor = clz.getConstructor(parameterTypes);
                try {
                    return (T) constructor.newInstance(args);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e.getMessage());
            }
            return null;
        }
    }

}
