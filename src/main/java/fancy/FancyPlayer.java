package fancy;

import fancy.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A player of the menus, with the one repeating particle task and the pet they have.
 */
public class FancyPlayer {

	private enum Shape { ROTATION, SPIRAL, TRAIL, TORNADO, HELIX }

	public Player player;
	public Entity pet;
	private int task = -1;
	private int tick;

	public FancyPlayer(Player player) {
		this.player = player;
	}

	public void close() {
		player.closeInventory();
	}

	public void sendMessage(String message) {
		player.sendMessage(message);
	}

	/**
	 * With twice set, the second effect is shown as well, half a turn from the first.
	 */
	public void rotation(ParticleEffect effect, boolean twice, ParticleEffect second) {
		start(Shape.ROTATION, effect, twice ? second : null);
	}

	public void spiral(ParticleEffect effect, boolean twice, ParticleEffect second) {
		start(Shape.SPIRAL, effect, twice ? second : null);
	}

	public void trail(ParticleEffect effect, boolean twice, ParticleEffect second) {
		start(Shape.TRAIL, effect, twice ? second : null);
	}

	public void tornado(ParticleEffect effect, boolean twice, ParticleEffect second) {
		start(Shape.TORNADO, effect, twice ? second : null);
	}

	public void helix(ParticleEffect effect) {
		start(Shape.HELIX, effect, null);
	}

	public void turnOffParticle() {
		if(task != -1)PartlyFancy.instance.getServer().getScheduler().cancelTask(task);
		task = -1;
	}

	public void turnOffPet(boolean tell) {
		if(pet != null)pet.remove();
		if(tell)sendMessage(PartlyFancy.prefix+(pet == null ? "§cYou do not have a pet!" : "§bYou have turned off your pet!"));
		pet = null;
	}

	/**
	 * Replaces the running effect with one that shows its particles every tick, from where the
	 * player stands at that tick.
	 */
	private void start(final Shape shape, final ParticleEffect effect, final ParticleEffect second) {
		turnOffParticle();
		tick = 0;
		task = PartlyFancy.instance.getServer().getScheduler().scheduleSyncRepeatingTask(PartlyFancy.instance, () -> {
			show(shape, effect, 0);
			if(second != null)show(shape, second, Math.PI);
			tick++;
		}, 0, 1);
	}

	private void show(Shape shape, ParticleEffect effect, double turn) {
		Location loc = player.getLocation();
		double angle = tick * Math.PI / 8 + turn;
		if(shape == Shape.ROTATION){
			// a ring around the head
			effect.display(loc.add(Math.cos(angle) * 0.8, 2.2, Math.sin(angle) * 0.8));
		}else if(shape == Shape.SPIRAL){
			// up around the body in two seconds, then from the feet again
			effect.display(loc.add(Math.cos(angle), (tick % 40) / 20.0, Math.sin(angle)));
		}else if(shape == Shape.TRAIL){
			effect.display(loc.add(0, 0.1, 0));
		}else if(shape == Shape.TORNADO){
			// a funnel, wider the higher it goes
			double height = (tick % 30) / 10.0;
			double radius = 0.2 + height / 2;
			effect.display(loc.add(Math.cos(angle) * radius, height, Math.sin(angle) * radius));
		}else{
			// two wings behind the back, turned with the player's facing
			double yaw = Math.toRadians(loc.getYaw());
			for(int i = -6; i <= 6; i++){
				if(i == 0)continue;
				double side = i * 0.25;
				double back = 0.4 + Math.abs(i) * 0.05;
				double height = 1.2 + Math.sin(Math.abs(i) * Math.PI / 7) * 0.6;
				effect.display(loc.clone().add(Math.cos(yaw) * side + Math.sin(yaw) * back, height, Math.sin(yaw) * side - Math.cos(yaw) * back));
			}
		}
	}

}
