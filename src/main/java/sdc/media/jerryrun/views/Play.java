/*
 * Runs one level of a side-scrolling runner: it loads the tile map named by the static level,
 * builds a Box2D world holding the player, solid land blocks and map-placed bodies, then steps
 * physics and draws everything each frame. resetGame builds all of this in order: the player, then
 * the map and land, then camera bounds, then the map object layers, textures and HUD. update
 * destroys bodies the contact listener has queued, advances physics, parallax offsets and every
 * entity, and switches state once the player passes the map's right edge. render draws a
 * screen-fixed parallax background, then the tile map and entities in world pixels, then the HUD
 * on top.
 */
package sdc.media.jerryrun.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import sdc.media.jerryrun.controllers.B2DVars;
import sdc.media.jerryrun.controllers.BoundedCamera;
import sdc.media.jerryrun.controllers.MyContactListener;
import sdc.media.jerryrun.controllers.MyInput;
import sdc.media.jerryrun.controllers.UserData;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;
import sdc.media.jerryrun.models.Bomb;
import sdc.media.jerryrun.models.Finish;
import sdc.media.jerryrun.models.HUD;
import sdc.media.jerryrun.models.Monter;
import sdc.media.jerryrun.models.Monter2;
import sdc.media.jerryrun.models.Mushrooms;
import sdc.media.jerryrun.models.Phomat;
import sdc.media.jerryrun.models.Player;
import sdc.media.jerryrun.models.View;

public class Play extends GameState {
    /**
     * Static so it can be set before the state is built; it picks the "map/level<N>.tmx" file
     * createWalls loads, and level+1 is the level unlocked on finishing.
     */
    public static int level;
    private View view;
    private Array<View> views;

    private Array<Monter> monters;
    private Monter2 m2;
    private Array<Monter2> monters2;

    private Finish finish;
    private Array<Finish> finishs;

    private World world;
    private Box2DDebugRenderer b2dr;
    private BoundedCamera b2dCam;
    private boolean debug=false;
    private OrthogonalTiledMapRenderer tmr;
    private TiledMap tileMap;
    /**
     * Read from the map's tilewidth property in pixels; tileMapWidth * tileSize gives the map
     * width in pixels, used for camera bounds and the finish checks.
     */
    private float tileSize;
    private int tileMapWidth;
    private int tileMapHeight;
    private Player player;

    private MyContactListener cl;

    private BodyDef bdef;

    TextureRegion regBG;
    TextureRegion regMT;
    TextureRegion regnen;
    TextureRegion regnui;
    TextureRegion regCloud1, regCloud2, regCloud3;
    TextureRegion regcay;
    TextureRegion regho;
    TextureRegion regland;
    private Array<Phomat> phomats;

    private boolean isFINISH;

    private Array<Bomb> bombs;

    public HUD hud;
    private Array<Mushrooms> mushs;
    /**
     * Background scroll state in screen pixels, with speeds in pixels per second; isLeft true
     * means the clouds move right, since xClouse then grows.
     */
    boolean isLeft = true;
    float xClouse = 200f;
    float vClouse = 15f;


    float xNui = 0f;
    float vNui = -2f;

    float xCay = 0;
    float vCay = -10f;
    float xLand  = 0;
    float vLand = -50f;
    float xHo = 0;
    float vHo = -30f;

    public Play(GameStateManager gsm) {
        super(gsm);
        resetGame();
    }

    /**
     * Call order matters: createWalls loads tileMap and fills tileMapWidth, tileMapHeight and
     * tileSize, so it must run before cam.setBounds and every create method that reads a map
     * layer. createPlayer does not touch the map, which is why it can come first.
     */
    public void resetGame() {
        // Gravity points down in metres per second squared; the true flag lets resting bodies
        // sleep.
        world = new World(new Vector2(0, -9.8f), true); //default gravity
        cl = new MyContactListener();
        // The listener collects bodies to remove, foot contacts and buffered jumps, and update
        // reads all of these after each step.
        world.setContactListener(cl);
        b2dr = new Box2DDebugRenderer();

        createPlayer();
        createWalls();

        //set bound for Play State
        cam.setBounds(0, tileMapWidth * tileSize, 0, tileMapHeight * tileSize);

        createPhomats();
        createMonters();
        createMonters2();
        createBomb();
        createMushrooms();
        createStart();
        createFinish();

        regMT = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("mt"));
        regnen = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("mapsclasses"));
        regnui = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("nui"));
        regcay = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("cay"));
        regCloud1 = new TextureRegion(ResourceManager.GI().atlasBG.findRegion("may1"));
        regCloud2 = new TextureRegion(ResourceManager.GI().atlasBG.findRegion("may2"));
        regCloud3 = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("may"));
        regho = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("Honuoc"));
        regland = new TextureRegion(ResourceManager.GI().atlasBG2.findRegion("dat"));

        hud = new HUD(gsm);
        b2dCam = new BoundedCamera();
        // The debug camera works in metres, so the virtual screen size is divided by PPM; its
        // bounds are the map's pixel size scaled the same way.
        b2dCam.setToOrtho(false, Game.V_WIDTH / B2DVars.PPM, Game.V_HEIGHT / B2DVars.PPM);
        b2dCam.setBounds(0, (tileMapWidth * tileSize / B2DVars.PPM), 0, (tileMapHeight * tileSize / B2DVars.PPM));
        isFINISH = false;
    }

    @Override
    public void handleInput() {
        // Input 0 only requests a jump; playerJump applies it only when the contact listener
        // reports the player can jump.
        if (MyInput.isPressed(0)) {
            playerJump();
        }
    }

    @Override
    public void update(float delta) {
        handleInput();

        // Bodies cannot be destroyed inside world.step callbacks, so the listener queues them and
        // they are destroyed here. Each queued body's user data is cast to Phomat, and each one
        // adds 100 to gsm.numPhomats. Clearing the list afterwards stops the same body from being
        // destroyed again next frame.
        Array<Body> bodies = cl.getBodiesToRemove();
        for (int i = 0; i < bodies.size; i++) {
            Body b = bodies.get(i);
            phomats.removeValue((Phomat) b.getUserData(), true);
            world.destroyBody(b);
            gsm.numPhomats += 100;
            ResourceManager.GI().soundEat.play();
        }
        bodies.clear();

        // While the HUD is paused, physics, the player and the parallax layers stop, but the
        // entity updates and the finish checks below still run.
        if (!hud.pause) {
            // A fixed Game.STEP is used instead of delta, with one velocity and one position
            // iteration, so physics speed does not depend on frame time.
            world.step(Game.STEP, 1, 1);
            player.update(delta);
            player.updateDraw();
            if (isLeft) {
                xClouse += vClouse * delta;
            } else {
                xClouse -= vClouse * delta;
            }
            // The tree and hill layers draw their second copy one region width to the left (less 4
            // px of overlap for the hills), so they loop by going back one width once 0 is passed.
            xNui +=vNui * delta;
            if (xNui < 0){
                xNui = regnui.getRegionWidth() - 4;
            }
            xCay += vCay * delta;
            if (xCay < 0){
                xCay = regcay.getRegionWidth();
            }
            // Land and water draw their second copy one width to the right, so they reset to 0
            // once a full width has scrolled past. For example, with an 800 px land region at -50
            // px/s, xLand passes -800 after 16 s and jumps back to 0, where the two copies line up
            // the same way.
            xLand += vLand *delta;
            if (xLand < -regland.getRegionWidth()){
                xLand = 0;
            }
            xHo +=vHo *delta;
            if (xHo < -regho.getRegionWidth()){
                xHo = 0;
            }

            // The clouds bounce between 200 and 500 px; at 15 px/s one 300 px sweep takes 20
            // seconds.
            if (xClouse > 500) {
                isLeft = false;
            }
            if (xClouse < 200) {
                isLeft = true;
            }
        } else {
            System.out.println("pau");
            bdef.linearVelocity.set(100f, 0f);
        }

        // Once the player is within 0.83 viewport widths of the map's right end, render stops
        // following them. For example, with a 3200 px map and an 800 px viewport, the threshold is
        // 3200 - 664 = 2536 px.
        if (player.getBody().getPosition().x * B2DVars.PPM > tileMapWidth * tileSize - cam.viewportWidth * .83) {
            isFINISH = true;
        }
        for (int i = 0; i < phomats.size; i++) {
            phomats.get(i).update(delta);
        }
        for (int i = 0; i < monters.size; i++) {
            monters.get(i).update(delta);
        }
        for (int i = 0; i < monters2.size; i++) {
            monters2.get(i).update(delta);
            monters2.get(i).updateDraw(delta);
        }
        for (int i = 0; i < bombs.size; i++) {
            bombs.get(i).update(delta);
            bombs.get(i).update();
        }
        for (int i = 0; i < mushs.size; i++) {
            mushs.get(i).update(delta);
        }
        // Passing the map's right edge unlocks the next level, stops both music tracks and
        // switches to the FINAL state; the code below still runs in this frame.
        if (player.getBody().getPosition().x * B2DVars.PPM > tileMapWidth * tileSize) {
            game.myPre.putUnLockLevel(level+1);
            ResourceManager.GI().musicRun.stop();
            ResourceManager.GI().musicGame.stop();
            ResourceManager.GI().soundFinish.play();
            gsm.setState(GameStateManager.FINAL);
        }
        // This is a buffered jump: the listener sets jumpPending and it fires once the foot
        // contact count is above zero. Zeroing vertical speed first makes every jump start from
        // the same state, whatever the fall speed.
        if (cl.jumpPending && cl.numFootContacts > 0) {
            player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 0);
            player.getBody().applyForceToCenter(0, 300f, false);

            ResourceManager.GI().soundJump.play();
            cl.jumpPending = false;
        }
    }

    @Override
    public void render() {
        if (!isFINISH) {
            // The camera keeps the player 266 px left of the screen centre and holds a fixed
            // height of 240, so it scrolls only horizontally.
            cam.position.set(player.getPosition().x * B2DVars.PPM + 266f, 240f, 0);
            cam.update();
        }

        /* Background */
        sb.setProjectionMatrix(hudCam.combined);
        // The background uses hudCam, so it stays fixed to the screen; the only motion is from the
        // x offsets that update advances.
        sb.begin();
        sb.draw(regnen,0,0);
        sb.draw(regMT,200,330);
        sb.draw(regnui,xNui,234);
        sb.draw(regnui,xNui - regnui.getRegionWidth() + 4,234);
        sb.draw(regcay,xCay,234);
        sb.draw(regcay,xCay - regcay.getRegionWidth(),234);
        sb.draw(regho,xHo,100);
        sb.draw(regho,xHo+regho.getRegionWidth(),100);
        sb.draw(regland,xLand,0);
        sb.draw(regland,xLand+regland.getRegionWidth(),0);
        sb.draw(regCloud3,0,250);
        sb.draw(regCloud1, xClouse, 350);
        sb.draw(regCloud2, xClouse +200, 400);
        sb.end();

        /* Draw tile map*/
        tmr.setView(cam);
        // The tile map and the entities below use the world camera, so they scroll with the player
        // in pixel units.
        tmr.render();

        /* Draw player, phomat, monter*/
        sb.setProjectionMatrix(cam.combined);
        player.drawPlayer(sb);
        for (int i = 0; i < views.size; i++) {
            views.get(i).renderView(sb);
        }
        for (int i = 0; i < finishs.size; i++) {
            finishs.get(i).renderFinish(sb);
        }
        for (int i = 0; i < phomats.size; i++) {
            phomats.get(i).render(sb);
        }
        for (int i = 0; i < monters.size; i++) {
            monters.get(i).render(sb);
        }
        for (int i = 0; i < monters2.size; i++) {
            monters2.get(i).drawMonter2(sb);
        }
        for (int i = 0; i < bombs.size; i++) {
            bombs.get(i).renderBomb(sb);
        }
        for (int i = 0; i < mushs.size; i++) {
            mushs.get(i).render(sb);
        }

        /* Draw HUD*/
        sb.setProjectionMatrix(hudCam.combined);
        // The projection is switched back to hudCam so the HUD is drawn in screen space over the
        // world.
        hud.render(sb);

        /* Draw b2d world */
        if (debug) {
            // The debug view places its metre-based camera ahead of the player in the same way the
            // main camera does in pixels.
            b2dCam.setPosition(player.getPosition().x + 2.66f, 2.4f);
            b2dCam.update();
            b2dr.render(world, b2dCam.combined);
        }
    }


    private void playerJump() {
        if (cl.playerCanJump()) {
            // Clearing vertical velocity before the upward force of 300 gives a jump of the same
            // strength from any state; the mass is fixed at 1 in createPlayer.
            player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 0);
            player.getBody().applyForceToCenter(0, 300f, false);
            ResourceManager.GI().soundJump.play();
        }
    }

    /**
     * The player starts 10 px from the left at a height of 3 m, moving right at 270 px/s converted
     * to metres. fixedRotation keeps the box upright, and zero friction lets it slide along the
     * land blocks without slowing down.
     */
    private void createPlayer() {
        bdef = new BodyDef();
        bdef.type = BodyDef.BodyType.DynamicBody;
        bdef.position.set(10 / B2DVars.PPM, 3f);
        bdef.fixedRotation = true;
        bdef.linearVelocity.set(270f / B2DVars.PPM, 0);
        Body body = world.createBody(bdef);

        PolygonShape shape = new PolygonShape();
        // These are half-extents, so the body is a 64 x 64 px box.
        shape.setAsBox(32 / B2DVars.PPM, 32 / B2DVars.PPM);


        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        fdef.density = 1f;
        fdef.friction=0f;
        fdef.filter.categoryBits = B2DVars.BIT_PLAYER;
        fdef.filter.maskBits = 15;
        body.createFixture(fdef);
        shape.dispose();

        shape = new PolygonShape();
        shape.setAsBox(32 / B2DVars.PPM, 2 / B2DVars.PPM, new Vector2(0, -32 / B2DVars.PPM), 0);

        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = B2DVars.BIT_PLAYER;
        fdef.filter.maskBits = B2DVars.BIT_LAND;

        player = new Player(body, gsm, cl, this);
        // The body carries a UserData tag, whereas collectible bodies carry their model object as
        // user data.
        body.setUserData(new UserData("player"));
        // Mass is forced to 1 so the jump force of 300 gives the same acceleration whatever the
        // box size and density.
        MassData md = body.getMassData();
        md.mass = 1;
        body.setMassData(md);
        shape.dispose();
    }
    /**
     * Every object in the map's "start" layer becomes a static sensor circle of radius 50 px at
     * the object's x and y, wrapped in a View for drawing. The map must contain this layer,
     * because its objects are read without a null check.
     */
    private void createStart() {
        views = new Array<View>();

        MapLayer layer = tileMap.getLayers().get("start");
        BodyDef bdef = new BodyDef();
        FixtureDef fdef = new FixtureDef();
        for (MapObject mo : layer.getObjects()) {
            bdef.type = BodyDef.BodyType.StaticBody;
            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;
            bdef.position.set(x, y);

            CircleShape cshape = new CircleShape();
            cshape.setRadius(50f / B2DVars.PPM);
            fdef.shape = cshape;
            fdef.isSensor = true;
            fdef.filter.categoryBits = B2DVars.BIT_START;
            Body body = world.createBody(bdef);
            body.createFixture(fdef).setUserData("start");
            body.createFixture(fdef);
            view = new View(body);

            views.add(view);
            body.setUserData(view);
            cshape.dispose();
        }
    }
    /**
     * This works the same way as createStart but for the "finish" layer: each object becomes a 50
     * px sensor with BIT_FINISH, and its Finish model is stored in finishs and set as the body's
     * user data.
     */
    private void createFinish() {
        finishs = new Array<Finish>();

        MapLayer layer = tileMap.getLayers().get("finish");
        BodyDef bdef = new BodyDef();
        FixtureDef fdef = new FixtureDef();
        for (MapObject mo : layer.getObjects()) {
            bdef.type = BodyDef.BodyType.StaticBody;
            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;
            bdef.position.set(x, y);

            CircleShape cshape = new CircleShape();
            cshape.setRadius(50f / B2DVars.PPM);
            fdef.shape = cshape;
            fdef.isSensor = true;
            fdef.filter.categoryBits = B2DVars.BIT_FINISH;
            Body body = world.createBody(bdef);
            body.createFixture(fdef).setUserData("finish");
            body.createFixture(fdef);
            finish = new Finish(body);

            finishs.add(finish);
            body.setUserData(finish);
            cshape.dispose();
        }
    }
    /**
     * Each pickup is a small 8 px sensor that only reports contacts with the player. The Phomat
     * model is set as the body's user data, which is what update casts when the listener queues
     * the body for removal.
     */
    private void createPhomats() {
        phomats = new Array<Phomat>();

        MapLayer layer = tileMap.getLayers().get("phomat");

        BodyDef bdef = new BodyDef();
        FixtureDef fdef = new FixtureDef();

        for (MapObject mo : layer.getObjects()) {

            bdef.type = BodyDef.BodyType.StaticBody;

            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;

            bdef.position.set(x, y);


            CircleShape cshape = new CircleShape();
            cshape.setRadius(8f / B2DVars.PPM);
            fdef.shape = cshape;
            fdef.isSensor = true;
            fdef.filter.categoryBits = B2DVars.BIT_PHOMAT;
            fdef.filter.maskBits = B2DVars.BIT_PLAYER;
            Body body = world.createBody(bdef);
            body.createFixture(fdef).setUserData("phomat");
            body.createFixture(fdef);
            Phomat p = new Phomat(body);
            phomats.add(p);
            body.setUserData(p);
            cshape.dispose();
        }
    }

    /**
     * This layer is optional: if it is missing, the list stays empty and the update and render
     * loops simply do nothing for it. The monster and bomb layers follow the same rule.
     */
    private void createMushrooms() {
        mushs = new Array<Mushrooms>();

        MapLayer ml = tileMap.getLayers().get("mush");
        if (ml == null) {
            return;
        }
        for (MapObject mo : ml.getObjects()) {

            BodyDef cdef = new BodyDef();
            cdef.type = BodyDef.BodyType.StaticBody;
            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;
            cdef.position.set(x, y);

            Body body = world.createBody(cdef);

            FixtureDef cfdef = new FixtureDef();
            CircleShape cshape = new CircleShape();
            cshape.setRadius(32f / B2DVars.PPM);
            cfdef.shape = cshape;
            cfdef.isSensor = true;
            cfdef.filter.categoryBits = B2DVars.BIT_MUSH;
            cfdef.filter.maskBits = B2DVars.BIT_PLAYER;

            body.createFixture(cfdef).setUserData("mush");
            Mushrooms m = new Mushrooms(body);

            body.setUserData(m);

            mushs.add(m);
            cshape.dispose();
        }
    }

    /**
     * Type-1 monsters are static 32 px sensors masked to the player; each body's user data is its
     * Monter model.
     */
    private void createMonters() {
        monters = new Array<Monter>();

        MapLayer ml = tileMap.getLayers().get("monter1");

        if (ml== null) {
            return;
        }
        for (MapObject mo : ml.getObjects()) {


            BodyDef cdef = new BodyDef();
            cdef.type = BodyDef.BodyType.StaticBody;
            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;
            cdef.position.set(x, y);

            Body body = world.createBody(cdef);

            FixtureDef cfdef = new FixtureDef();
            CircleShape cshape = new CircleShape();
            cshape.setRadius(32f / B2DVars.PPM);
            cfdef.shape = cshape;
            cfdef.isSensor = true;
            cfdef.filter.categoryBits = B2DVars.BIT_MONTER1;
            cfdef.filter.maskBits = B2DVars.BIT_PLAYER;

            body.createFixture(cfdef).setUserData("monter1");
            Monter m = new Monter(body);

            body.setUserData(m);
            monters.add(m);
            cshape.dispose();
        }
    }

    /**
     * Unlike the other map objects, type-2 monsters are dynamic, solid bodies with density 1 and
     * no friction, starting rightward at 80 px/s. No mask is set, so Box2D's default mask applies.
     * Their user data is a UserData tag, not the Monter2 model.
     */
    private void createMonters2() {

        monters2 = new Array<Monter2>();

        MapLayer ml = tileMap.getLayers().get("monter2");

        if (ml == null) {
            return;
        }
        for (MapObject mo : ml.getObjects()) {

            BodyDef cdef = new BodyDef();
            cdef.type = BodyDef.BodyType.DynamicBody;
            cdef.linearVelocity.set(80 / B2DVars.PPM, 0);
            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;
            cdef.position.set(x, y);

            Body body = world.createBody(cdef);

            FixtureDef cfdef = new FixtureDef();
            CircleShape cshape = new CircleShape();
            cshape.setRadius(32f / B2DVars.PPM);
            cfdef.shape = cshape;
            cfdef.density = 1f;
            cfdef.friction=0f;
            cfdef.filter.categoryBits = B2DVars.BIT_MONTER2;

            body.createFixture(cfdef);
            body.setUserData(new UserData("monster_2"));
            m2 = new Monter2(body);

            monters2.add(m2);
            cshape.dispose();
        }
    }

    /**
     * Bombs are static 32 px sensors masked to the player. Each Bomb also gets the contact
     * listener.
     */
    private void createBomb() {
        bombs = new Array<Bomb>();

        MapLayer ml = tileMap.getLayers().get("bomb");

        if (ml == null) {
            return;
        }
        for (MapObject mo : ml.getObjects()) {

            BodyDef cdef = new BodyDef();
            cdef.type = BodyDef.BodyType.StaticBody;
            float x = mo.getProperties().get("x", Float.class) / B2DVars.PPM;
            float y = mo.getProperties().get("y", Float.class) / B2DVars.PPM;
            cdef.position.set(x, y);

            Body body = world.createBody(cdef);

            FixtureDef cfdef = new FixtureDef();
            CircleShape cshape = new CircleShape();
            cshape.setRadius(32f / B2DVars.PPM);
            cfdef.shape = cshape;
            cfdef.isSensor = true;
            cfdef.filter.categoryBits = 4;
            cfdef.filter.maskBits = B2DVars.BIT_PLAYER;

            body.createFixture(cfdef).setUserData("bomb");
            Bomb bomb = new Bomb(body, cl);

            body.setUserData(bomb);
            bombs.add(bomb);
            cshape.dispose();
        }
    }

    /**
     * This loads the level map and reads its size in tiles and its tile width in pixels, then
     * turns the "land" layer into static collision blocks.
     */
    private void createWalls() {
        try{
            System.out.println("Load map level"+level+".tmx");
            tileMap = new TmxMapLoader().load("map/level" +level+ ".tmx");
        }catch (Exception e){
            System.out.println("Cannot find file: /map/level"+level+".tmx");
            Gdx.app.exit();
        }

        tileMapWidth = tileMap.getProperties().get("width", Integer.class);
        tileMapHeight = tileMap.getProperties().get("height", Integer.class);
        tileSize = tileMap.getProperties().get("tilewidth", Integer.class);
        tmr = new OrthogonalTiledMapRenderer(tileMap);

        // Land
        createBlocks((TiledMapTileLayer) tileMap.getLayers().get("land"), B2DVars.BIT_LAND);
    }

    /**
     * Every non-empty cell becomes a static body at the cell centre. In libGDX tile layers, row 0
     * is the bottom row. For example, with ts = 32, col 3 and row 0 give a centre of (112, 16) px
     * before dividing by PPM.
     */
    private void createBlocks(TiledMapTileLayer layer, short bit) {
        //捕捉地图光栅的大小
        float ts = layer.getTileWidth(), ts2 = layer.getTileHeight();
        //循环行
        for (int row = 0; row < layer.getHeight(); row++) {
            //循环列
            for (int col = 0; col < layer.getWidth(); col++) {
                //获取当前单元格
                TiledMapTileLayer.Cell cell = layer.getCell(col, row);
                //检查视单元格是否存在
                if (cell == null) {
                    continue;
                }
                if (cell.getTile() == null) {
                    continue;
                }

                //捕捉数据
                BodyDef bdef = new BodyDef();
                bdef.type = BodyDef.BodyType.StaticBody;
                bdef.position.set((col + 0.5f) * ts / B2DVars.PPM, (row + 0.5f) * ts2 / B2DVars.PPM);

                // The chain runs along the cell's left and top edges only, so a body moving right
                // lands on the top surface and is stopped by the left face.
                ChainShape cs = new ChainShape();
                Vector2[] v = new Vector2[3];
                //相对于单元格中心的角点：左下、左上、右上
                v[0] = new Vector2(-ts / 2 / B2DVars.PPM, -ts2 / 2 / B2DVars.PPM);
                v[1] = new Vector2(-ts / 2 / B2DVars.PPM, ts2 / 2 / B2DVars.PPM);
                v[2] = new Vector2(ts / 2 / B2DVars.PPM, ts2 / 2 / B2DVars.PPM);
                cs.createChain(v);

                FixtureDef fd = new FixtureDef();
                fd.friction = 0f;
                fd.shape = cs;
                Body block = world.createBody(bdef);
                block.createFixture(fd);
                block.setUserData(new UserData("land"));
                cs.dispose();
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // Only the HUD stage viewport follows the window size; the true argument re-centres its
        // camera.
        hud.stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // This frees the native Box2D world, the debug renderer, the map and its renderer.
        world.dispose();
        b2dr.dispose();
        tileMap.dispose();
        tmr.dispose();
    }
}
