// Stand-in for the library's EjsS_ODE: the ODE that a model hands to its solver. Its state is
// advanced in place by the solver; getRate gives the rate of a trial state.
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
	double[] getState();
	void getRate(double[] state, double[] rate);
	InterpolatorEventSolver getEventSolver();
	void setSolverClass(Class<?> solverClass);
	String setSolverClass(String solverClassName);
	void setEnabled(boolean enabled);
	double getIndependentVariableValue();
	double getInternalStepSize();
	void initializeSolver();
	double step();
	double solverStep();
}
