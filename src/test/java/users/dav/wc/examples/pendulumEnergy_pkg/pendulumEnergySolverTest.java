/*
 * Runs the pendulum once per solver display name in names(), on a fresh model from
 * pendulumEnergyTest, for 100 single steps. Each run checks that the name picks the expected
 * engine class, that KE+PE stays within that row's tolerance of the release energy after every
 * step, and that the bob swings through to the far side. The shared model helpers and closeAll()
 * come from pendulumEnergyTest, so both classes use the same models list.
 */
package users.dav.wc.examples.pendulumEnergy_pkg;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/** Each solver name that the model's rules accept swings the pendulum with its energy kept */
@RunWith(Parameterized.class)
public class pendulumEnergySolverTest {
	/**
	 * Each row is the display name, the class name below the ode_solvers package, and the allowed
	 * energy error; "{0}" names each run after its display name.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> names() {
		return Arrays.asList(new Object[][] {
			{ "Euler", "rk.Euler", 3.5 }, { "Euler-Richardson", "rk.EulerRichardson", 0.02 },
			{ "Velocity Verlet", "symplectic.VelocityVerlet", 0.02 }, { "RK4", "rk.RK4", 0.01 },
			{ "Bogacki-Shampine", "rk.BogackiShampine23", 0.02 }, { "Cash-Karp", "rk.CashKarp45", 0.02 },
			{ "Fehlberg 7(8)", "rk.Fehlberg78", 0.01 }, { "Fehlberg 8", "rk.Fehlberg8", 0.01 },
			{ "Dopri 8", "rk.Dopri853", 0.01 }, { "Dormand-Prince", "rk.Dopri5", 0.01 }, { "Radau", "rk.Radau5", 0.02 } });
	}

	private final String name, className;
	private final double tolerance;

	public pendulumEnergySolverTest(String name, String className, double tolerance) {
		this.name = name;
		// Only the short class name is given in names(), so the full name is rebuilt here for
		// comparison with the engine's class.
		this.className = "org.opensourcephysics.numerics.ode_solvers." + className;
		this.tolerance = tolerance;
	}

	@BeforeClass
	public static void initialize() { pendulumEnergyTest.initialize(); }

	@After
	public void closeAll() { new pendulumEnergyTest().closeAll(); }

	@Test
	public void solverSwingsThePendulumKeepingItsEnergy() {
		pendulumEnergy model = pendulumEnergyTest.model();
		// _setSolverClass returns the full class name of the engine it installed.
		assertEquals(className, model._setSolverClass("Pendulum ODE", name));
		SolverEngine engine = model._getEventSolver("Pendulum ODE").getSolverEngine();
		assertEquals(className, engine.getClass().getName());
		double minimum = model.theta;
		for (int i = 0; i < 100; i++) {
			pendulumEnergyTest.step(model, 1);
			minimum = Math.min(minimum, model.theta);
			assertEquals(pendulumEnergyTest.ENERGY, model.KE + model.PE, tolerance);
		}
		// With dt = 0.03, as pendulumEnergyTest expects after three steps, 100 steps give t = 3.0.
		assertEquals(3.0, model.t, 1e-9);
		// The release is at theta = 0.8, so a minimum below -0.75 shows the bob crossed to the
		// other side.
		assertTrue(minimum < -0.75);
	}
}
