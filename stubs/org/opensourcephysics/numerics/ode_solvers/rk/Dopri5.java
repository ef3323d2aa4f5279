// Stand-in for the library's Dopri5: the Dormand-Prince 5(4) method with adaptive steps, as Apache
// Commons Math integrates it.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;

public class Dopri5 extends CommonsMathEngine {
	@Override
	protected FirstOrderIntegrator create(double h, double absoluteTolerance, double relativeTolerance) {
		return new DormandPrince54Integrator(1e-12 * h, h, absoluteTolerance, relativeTolerance);
	}
}
