/*
 * Builds the one ProviderFactory that the support classes share, once, when the class is
 * initialized. Reflection looks up the provider factory handler, which is cast to the boundary
 * interface and wrapped with role 2. A ClassNotFoundException switches to a fallback factory. Any
 * other reflection failure is rethrown as RuntimeException, which makes the class initialization
 * fail.
 */
package app.support;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import app.reflect.BoundaryReflection;
import app.reflect.ReflectionHelper;

public abstract class BoundaryFactory {
  public static final ProviderFactory factory;

  static {
    ProviderFactory providerFactory;
    try {
      providerFactory = new MultiRoleHolder((WebViewProviderFactoryBoundaryInterface) BoundaryReflection.castTo(WebViewProviderFactoryBoundaryInterface.class, ReflectionHelper.getProviderFactoryHandler()), 2);
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      throw new RuntimeException(e);
    } catch (ClassNotFoundException e) {
      // Only a missing class falls back to the fallback factory. Access, invocation and
      // missing-method errors are never swallowed.
      providerFactory = new FallbackProviderFactory();
    }
    factory = providerFactory;
  }
}
