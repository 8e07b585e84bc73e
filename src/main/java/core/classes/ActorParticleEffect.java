package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays its own copy of a particle effect at the actor's place. With isLoop false the effect plays
 * once and the actor removes itself when it is over.
 */
public class ActorParticleEffect extends Actor {
    public ParticleEffect effect;
    public boolean isLoop;

    public ActorParticleEffect(ParticleEffect particleEffect, boolean isLoop) {
        // Copies the template, so several actors can play one effect with separate state.
        this.effect = new ParticleEffect(particleEffect);
        this.isLoop = isLoop;
        this.effect.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Placed before the update, so new particles spawn at the actor's current place.
        effect.setPosition(getX(), getY());
        effect.update(delta);
        if (effect.isComplete()) {
            // A looping effect restarts only once all of it has finished.
            if (isLoop) effect.reset();
            else remove();
        }
    }

    /**
     * The effect is placed in the parent's coordinates, which the batch's transform already holds.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }
}
