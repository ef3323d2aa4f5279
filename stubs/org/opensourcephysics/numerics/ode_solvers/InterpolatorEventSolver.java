// Stand-in for the library's InterpolatorEventSolver: drives a SolverEngine so that each step()
// advances the ODE's state exactly by the step size, in internal steps whose size adapts to the
// tolerances for a method with an error estimate. It has no events and no dense output.
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
	public enum ERROR { NO_ERROR, INTERNAL_SOLVER_ERROR, TOO_MANY_STEPS_ERROR }

	private final SolverEngine engine;
	private final EjsS_ODE ode;
	private double stepSize = 0.1, internalStepSize = 0.1, currentInternalStep = 0.1;
	private double absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
	private int maximumInternalSteps = 10000;
	private boolean bestInterpolation = false, estimateFirstStep = false, enableExceptions = false;
	private ERROR errorCode = ERROR.NO_ERROR;
	private String errorMessage = "";

	public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
		this.engine = engine;
		this.ode = ode;
	}

	public void initialize(double stepSize) {
		this.stepSize = internalStepSize = stepSize;
		reinitialize();
	}

	/** Starts again from the ODE's current state */
	public void reinitialize() {
		errorCode = ERROR.NO_ERROR;
		errorMessage = "";
		currentInternalStep = internalStepSize;
		if (!estimateFirstStep || engine.getOrder() == 0) return;
		double[] state = ode.getState(), rate = new double[state.length];
		ode.getRate(state, rate);
		double norm = 0;
		for (int i = 0; i < state.length; i++) norm = Math.max(norm, Math.abs(rate[i]) / (absoluteTolerance + relativeTolerance * Math.abs(state[i])));
		if (norm > 0) currentInternalStep = Math.min(internalStepSize, Math.pow(norm, -1.0 / (engine.getOrder() + 1)));
	}

	public void userReinitialize() { reinitialize(); }

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }
	public double getStepSize() { return stepSize; }
	public void setInternalStepSize(double size) { internalStepSize = size; }
	public double getInternalStepSize() { return currentInternalStep; }
	public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
	public void setTolerances(double absolute, double relative) {
		absoluteTolerance = absolute;
		relativeTolerance = relative;
	}
	/** Kept for the caller; the stand-in has no dense output to interpolate */
	public void setBestInterpolation(boolean best) { bestInterpolation = best; }
	public boolean isBestInterpolation() { return bestInterpolation; }
	/** The stand-in's solver has no events to remove */
	public void removeAllEvents() {}
	public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }
	public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
	public ERROR getErrorCode() { return errorCode; }
	public String getErrorMessage() { return errorMessage; }
	public SolverEngine getSolverEngine() { return engine; }

	public double getIndependentVariableValue() {
		double[] state = ode.getState();
		return state[state.length - 1];
	}

	/** Advances the state by the step size */
	public double step() { return advance(stepSize, false); }

	/** Advances the state by one internal step */
	public double maxStep() { return advance(currentInternalStep, true); }

	private double advance(double span, boolean single) {
		errorCode = ERROR.NO_ERROR;
		double[] state = ode.getState(), y = state.clone(), out = new double[state.length];
		double done = 0;
		int steps = 0, order = engine.getOrder();
		while (span - done > Math.abs(span) * 1e-12) {
			double h = Math.min(currentInternalStep, span - done);
			if (++steps > maximumInternalSteps) return fail(ERROR.TOO_MANY_STEPS_ERROR, "The solver needed more than " + maximumInternalSteps + " internal steps");
			double error;
			try { error = engine.step(ode, y, h, out, absoluteTolerance, relativeTolerance, maximumInternalSteps); }
			catch (RuntimeException exc) { return fail(ERROR.INTERNAL_SOLVER_ERROR, "The solver failed: " + exc.getMessage()); }
			for (double value : out)
				if (!Double.isFinite(value)) return fail(ERROR.INTERNAL_SOLVER_ERROR, "The state is not a finite number after a step at " + y[y.length - 1]);
			if (order > 0) {
				double factor = Math.min(5, Math.max(0.2, 0.9 * Math.pow(Math.max(error, 1e-10), -1.0 / (order + 1))));
				if (error > 1) {
					currentInternalStep = h * factor;
					continue;
				}
				if (h == currentInternalStep) currentInternalStep = h * factor;
			}
			System.arraycopy(out, 0, y, 0, y.length);
			done += h;
			if (single) break;
		}
		System.arraycopy(y, 0, state, 0, y.length);
		return done;
	}

	private double fail(ERROR code, String message) {
		errorCode = code;
		errorMessage = message;
		if (enableExceptions) throw new IllegalStateException(message);
		return 0;
	}
}
