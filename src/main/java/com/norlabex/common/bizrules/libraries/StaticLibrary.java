package com.norlabex.common.bizrules.libraries;

import FESI.Data.ESLoader;
import FESI.Data.ESObject;
import FESI.Data.ESValue;
import FESI.Interpreter.Evaluator;

import com.norlabex.common.bizrules.Function;
import com.norlabex.common.bizrules.Library;
import com.norlabex.common.bizrules.util.IBasicProcedureDescriptor;
import com.norlabex.common.bpd.base.AllStaticProcs;

/**
 * {@link Library} of the static procedures listed in {@link AllStaticProcs}. Each is called as
 * "Object.method" on the global object of that name in the evaluator.
 */
public class StaticLibrary extends Library {

	private Evaluator evaluator = null;

	private Function[] functions = null;

	/**
	 * @see com.norlabex.common.bizrules.Library#initialise(java.lang.Object[])
	 */
	@Override
	public void initialise(Object[] args) {
		evaluator = (Evaluator) args[0];
	}

	/**
	 * @see com.norlabex.common.bizrules.Library#getFunctions()
	 */
	@Override
	public Function[] getFunctions() {
		if (functions != null)
			return functions;
		IBasicProcedureDescriptor[] procs = AllStaticProcs.staticProcs;
		Function[] f = new Function[procs.length];
		for (int i = 0; i < procs.length; i++) {
			f[i] = new StaticFunction(procs[i]);
		}
		functions = f;
		return functions;
	}

	/**
	 * Calls method of the global object named before the dot, with the parameters converted to
	 * script values, and returns the script value it gives.
	 */
	public Object invokeByName(String name, Object[] parameters) throws Exception {
		int dot = name.lastIndexOf('.');
		String objectName = name.substring(0, dot);
		String methodName = name.substring(dot + 1);
		ESObject object = (ESObject) evaluator.getGlobalObject().getProperty(objectName, objectName.hashCode());
		ESValue[] arguments = new ESValue[parameters == null ? 0 : parameters.length];
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = ESLoader.normalizeValue(parameters[i], evaluator);
		}
		return object.doIndirectCall(evaluator, object, methodName, arguments);
	}

	/**
	 * A static procedure, named "Object.method".
	 */
	private class StaticFunction extends Function {

		private final IBasicProcedureDescriptor descriptor;

		StaticFunction(IBasicProcedureDescriptor descriptor) {
			this.descriptor = descriptor;
		}

		@Override
		public String getName() {
			return descriptor.getParentName() + "." + descriptor.getName();
		}

		@Override
		public Class<?>[] getParameterTypes() {
			return descriptor.getParameterTypes();
		}

		@Override
		public Class<?> getReturnType() {
			return descriptor.getReturnType();
		}

		@Override
		public String getSignatureString() {
			StringBuilder sb = new StringBuilder(getName() + "(");
			Class<?>[] types = getParameterTypes();
			for (int i = 0; types != null && i < types.length; i++) {
				sb.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
			}
			return sb.append(")").toString();
		}

		@Override
		public Object invoke(Object[] parameters) throws Exception {
			return invokeByName(getName(), parameters);
		}
	}

}
