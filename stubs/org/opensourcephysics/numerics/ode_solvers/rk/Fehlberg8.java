// Stand-in for the library's Fehlberg8: the Runge-Kutta-Fehlberg 7(8) pair with adaptive steps,
// the state advancing with the eighth-order weights.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends ExplicitRungeKutta {
	public Fehlberg8() { super(Fehlberg78.A, Fehlberg78.B8, Fehlberg78.B7, 7); }
}
