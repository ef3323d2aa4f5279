// Stand-in for the library's Euler: Euler's method with a fixed step, as Apache Commons Math integrates it.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;

public class Euler extends CommonsMathEngine {
	@Override
	protected FirstOrderIntegrator create(double h, double absoluteTolerance, double relativeTolerance) { return new EulerIntegrator(h); }
}
