/*
 * Forwards every call made on a dynamic proxy to one target object. The called method is matched
 * by its declaring class name, its method name and its parameter types, and the call is then made
 * by reflection.
 */
package app.proxy;

import tasks.ProxyTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(final ProxyTarget target) {
        this.target = target;
    }

    // Resolves the same method through the target's class loader and calls it on the target.
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final Object target = this.target;
        final ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            // Loading the class by name through the target's own loader gives the Class that the
            // target's code sees. This can differ from the proxy interface's Class when two
            // loaders are involved. Passing true initializes the class.
            final Class<?> declaringClass = Class.forName(
                    method.getDeclaringClass().getName(), true, classLoader
            );
            final Class<?>[] parameterTypes = method.getParameterTypes();

            // getDeclaredMethod looks only at methods declared directly on that class, so a method
            // that is only inherited there fails the lookup.
            final Method declaredMethod = declaringClass.getDeclaredMethod(
                    method.getName(), parameterTypes
            );

            return declaredMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The target's own exception is unwrapped and rethrown, so the proxy caller sees it as
            // if it had called the target directly.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures are wrapped in an unchecked exception that names the
            // method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }

}
